package com.telravia.mobile.model.mg.chat.response

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A prepared reply a manager can send into a chat.
 */
@Parcelize
data class QuickResponse(
    val id: String,
    val name: String?,
    val text: String?,
    val group: QuickResponseGroup?,
) : Queryable, Parcelable, QuickResponseOption {

    /** A quick response is found by its name ("/" and the name in the chat input). */
    override val code: String get() = name.orEmpty()
}
