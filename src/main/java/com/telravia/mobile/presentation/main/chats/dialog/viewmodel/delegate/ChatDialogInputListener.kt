package com.telravia.mobile.presentation.main.chats.dialog.viewmodel.delegate

/**
 * What the chat dialog's message input (MessageInputLayout) reports: typing, sending, the attach
 * and voice buttons, and closing the edit or reply header. ChatDialogInputDelegate implements it.
 */
interface ChatDialogInputListener {

    /** The typed text changed; the input keeps its mode (edit, reply or simple). */
    fun onMessageTextChanged(messageText: String?)

    /** Sends what the input holds: the edited text, a reply, files with text, or plain text. */
    fun onSendClick()

    fun onAttachClick()

    fun onMicClick()

    /** Leaves edit or reply mode; a reply keeps its typed text, an edit drops it. */
    fun onCancelInputHeaderClick()
}
