/*
 * Callback that ignores the chat it receives and sets the mediator to the view model's freshly
 * recomputed available reactions.
 */
package com.telravia.mobile.presentation.main.chats.dialog.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.telravia.mobile.model.mg.chat.Chat

class AvailableReactionsUpdater(
    private val mediator: MediatorLiveData<AvailableReactions>,
    private val vm: ChatDialogVM
) : (Chat.Set1?) -> Unit {
    override fun invoke(chat: Chat.Set1?) {
        mediator.setValue(vm.updateAvailableReactions())
    }
}
