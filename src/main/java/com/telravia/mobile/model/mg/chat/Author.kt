package com.telravia.mobile.model.mg.chat

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * The author of a chat message: a user, a bot, the customer or the channel itself.
 */
interface Author : Queryable, Parcelable {
    val id: String
    val name: String?
    val avatar: String?
}
