package com.telravia.mobile.model.mg.chat.message

import com.telravia.mobile.model.mg.chat.file.FileItem

/**
 * A short message with files: its id and its items.
 */
interface MediaPayloadMessageShort : MessageShort {
    val items: List<FileItem>?
}
