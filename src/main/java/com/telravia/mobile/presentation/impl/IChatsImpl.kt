package com.telravia.mobile.presentation.impl

import androidx.fragment.app.FragmentManager
import com.telravia.mobile.R
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.domain.args.ChatDialogArgs
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.delegate.ChatDialogInputDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chats feature as the rest of the app reaches it (one instance for the app). Opening a chat
 * from outside only records the request: the chats tab, once shown, takes it with
 * [takePendingDialog] and opens the dialog in its own back stack.
 */
class IChatsImpl : IChats {

    private val _pendingDialog = MutableStateFlow<ChatDialogArgs?>(null)
    /** The chat waiting to be opened by the chats tab; null when there is none. */
    val pendingDialog: StateFlow<ChatDialogArgs?> = _pendingDialog.asStateFlow()

    override fun openDialog(chatId: String, textId: String?) {
        // A newer request replaces one the chats tab has not taken yet.
        _pendingDialog.value = ChatDialogArgs(chatId, textId, null, null)
    }

    /** Hands the pending request over once: later calls give null until the next [openDialog]. */
    fun takePendingDialog(): ChatDialogArgs? = _pendingDialog.getAndSetNull()

    /**
     * Replaces the input of the chat dialog shown in [fragmentManager]'s main container with
     * [draft]. Nothing happens when another screen is shown.
     */
    override fun sendDraftToCurrentChat(fragmentManager: FragmentManager, draft: String) {
        val chatDialog = fragmentManager.findFragmentById(R.id.fcv_main) as? ChatDialogFragment ?: return
        chatDialog.model.inputDelegate.setViewState(ChatDialogInputDelegate.ViewState.Simple(draft, null))
    }

    private fun MutableStateFlow<ChatDialogArgs?>.getAndSetNull(): ChatDialogArgs? {
        while (true) {
            val current = value ?: return null
            if (compareAndSet(current, null)) return current
        }
    }
}
