package com.telravia.mobile.model.mg.settings

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The account's chat (MG) settings: whether chats are enabled, and where the chat gateway's API
 * ([endpointUrl]) and websocket ([websocketUrl]) are, with the user's [token] for them.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MGSettings(
    val enabled: Boolean?,
    val endpointUrl: String? = null,
    val websocketUrl: String? = null,
    val token: String? = null,
) : Queryable, Parcelable
