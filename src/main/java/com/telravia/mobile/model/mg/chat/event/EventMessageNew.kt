package com.telravia.mobile.model.mg.chat.event

import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.telravia.mobile.model.mg.chat.message.AudioMessage
import com.telravia.mobile.model.mg.chat.message.SystemMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.CommandMessage
import com.telravia.mobile.model.mg.chat.message.FileMessage
import com.telravia.mobile.model.mg.chat.message.ImageMessage
import com.telravia.mobile.model.mg.chat.message.Message

/**
 * A message arrived.
 */
data class EventMessageNew(
    @field:QueryTypes(
        QueryType(TextMessage::class, "TextMessage"),
        QueryType(AudioMessage::class, "AudioMessage"),
        QueryType(SystemMessage::class, "SystemMessage"),
        QueryType(ProductMessage::class, "ProductMessage"),
        QueryType(OrderMessage::class, "OrderMessage"),
        QueryType(CommandMessage::class, "CommandMessage"),
        QueryType(FileMessage::class, "FileMessage"),
        QueryType(ImageMessage::class, "ImageMessage"),
    )
    val message: Message,
) : ChatEvent
