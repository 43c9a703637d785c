package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.mg.chat.message.MessageType

/**
 * A message with files already uploaded to the gateway ([fileIds], as its upload answered them) to send to
 * [chatId]: images, files or a voice recording, as [type] (IMAGE, FILE or AUDIO) says, with an optional [note].
 */
@JsonClass(generateAdapter = true)
class MediaMessageInput(
    val chatId: String,
    val type: MessageType,
    val fileIds: List<String>,
    val note: String? = null,
)
