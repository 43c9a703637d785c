package com.telravia.mobile.model.mg.me

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.ChatUser
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user as the chat gateway knows them.
 */
@Parcelize
data class MgMe(
    val user: ChatUser,
) : Queryable, Parcelable
