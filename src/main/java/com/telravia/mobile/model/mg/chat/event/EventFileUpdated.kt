package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.file.MessageAudioItem

/**
 * A file of a message changed (its transcription became ready).
 */
data class EventFileUpdated(
    val file: MessageAudioItem.File,
) : ChatEvent
