package com.telravia.mobile.model.mg.chat.response

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A bot command offered in a chat ("/help").
 */
@Parcelize
data class Command(
    val name: String,
    val description: String?,
) : Queryable, Parcelable, QuickResponseOption {

    /** The command is typed and found by its name. */
    override val code: String get() = name
}
