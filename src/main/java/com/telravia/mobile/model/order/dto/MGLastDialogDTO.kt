package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.channel.MGChannelType
import kotlinx.parcelize.Parcelize

/**
 * The last chat dialog of a customer or order: its chat and the chat's channel.
 */
@Parcelize
data class MGLastDialogDTO(
    val chatId: String?,
    val channelType: MGChannelType?,
    val channelName: String?,
) : Queryable, Parcelable
