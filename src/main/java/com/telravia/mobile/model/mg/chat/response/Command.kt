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
) : Queryable, Parcelable
