package com.telravia.mobile.model.mg.chat.message

/**
 * A short text message: its id and text.
 */
interface BasicMessageShort : MessageShort {
    val content: String?
}
