package com.telravia.mobile.model.mg.settings

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The account's chat (MG) settings: whether chats are enabled.
 */
@Parcelize
data class MGSettings(
    val enabled: Boolean?,
) : Queryable, Parcelable
