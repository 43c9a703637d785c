/*
 * Maps one paged dialog message to its state after a chat event. A message-updated event replaces
 * the content wholesale but keeps the old uid. A file-updated event attaches the new file to the
 * matching items of an audio message. Other events leave the message unchanged. Both changing
 * paths reapply the view model's expanded-transcription state.
 */
package com.telravia.mobile.presentation.main.chats.dialog.viewmodel

import com.telravia.mobile.model.mg.chat.event.ChatEvent
import com.telravia.mobile.model.mg.chat.event.EventFileUpdated
import com.telravia.mobile.model.mg.chat.event.EventMessageUpdated
import com.telravia.mobile.model.mg.chat.message.AudioMessage
import com.telravia.mobile.presentation.app.model.chats.maybeUpdateIsTranscriptionExpanded
import com.telravia.mobile.presentation.main.chats.paging.DialogMessage

class ChatEventDialogMessageUpdater(
    private val event: ChatEvent,
    private val vm: ChatDialogVM
) : (DialogMessage) -> DialogMessage {
    override fun invoke(message: DialogMessage): DialogMessage {
        if (event is EventMessageUpdated) {
            // The event's message object itself is mutated by apply before it becomes the content.
            return message.copy(content = event.message.apply {
                uid = message.content.uid
                (this as? AudioMessage)?.maybeUpdateIsTranscriptionExpanded(vm.expandedTranscriptionFiles.value!!)
            })
        }

        val updatedMessageContent = when (event) {
            is EventFileUpdated ->
                (message.content as? AudioMessage)?.let { audioMessage ->
                    val fileIds = listOf(event.file.id)
                    // Copy the message only when one of its items refers to the updated file
                    val updated = if (audioMessage.items?.any { fileIds.contains(it.fileId) } == true) {
                        audioMessage.copy(items = audioMessage.items?.map {
                            if (fileIds.contains(it.fileId)) it.copy(file = event.file) else it
                        })
                    } else {
                        audioMessage
                    }
                    // expandedTranscriptionFiles must already hold a value here, or the !! throws.
                    updated.maybeUpdateIsTranscriptionExpanded(vm.expandedTranscriptionFiles.value!!)
                    updated
                } ?: message.content

            else -> message.content
        }

        // When the content compares equal, the original message instance is returned instead of a
        // copy.
        return if (updatedMessageContent != message.content) message.copy(content = updatedMessageContent) else message
    }
}
