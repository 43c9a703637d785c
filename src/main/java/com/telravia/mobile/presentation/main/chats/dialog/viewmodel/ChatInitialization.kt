/*
 * Runs the chat dialog's startup inside a coroutine scope. jobMe starts at once, then everything
 * waits on the chat load. If loading fails, the dialog is told to exit and the scope is cancelled.
 * Otherwise the customer job joins jobMe, the menu and reaction mediators are wired to their
 * sources, the unread state is cleared once, and the subscription starts.
 */
package com.telravia.mobile.presentation.main.chats.dialog.viewmodel

import androidx.lifecycle.Observer
import com.telravia.core.call
import com.telravia.mobile.presentation.app.model.chats.hasUnreadMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend inline fun CoroutineScope.chatInitialization(vm: ChatDialogVM) {
    val meJob = launch { vm.jobMe() }

    // Ожидаем, пока текущий чат успешно загрузится
    if (!vm.loadChatJob.await()) {
        vm.exitChat.call()
        cancel() // Прерываем выполнение initializationJob
        return
    }

    // Observers are attached only after both jobs finish.
    listOf(meJob, launch { vm.jobCustomer() }).joinAll()

    vm.menuOptionsMediator.also { mediator ->
        mediator.addSource(vm._mgCustomer, Observer(vm.menuMgCustomerObserver(mediator)))
        mediator.addSource(vm._customer, Observer(vm.menuCustomerObserver(mediator)))
        mediator.addSource(vm._chat.liveData, Observer(vm.menuChatObserver(mediator)))
        mediator.addSource(vm._orderDraft, Observer(vm.menuOrderDraftObserver(mediator)))
        mediator.addSource(vm._lastPendingOrder, Observer(vm.menuLastPendingOrderObserver(mediator)))
    }

    vm.availableReactionsMediator.also { mediator ->
        mediator.addSource(
            vm._mgUserReactionsLiveData,
            Observer(vm.availableReactionMapper(mediator))
        )
        mediator.addSource(vm._chat.liveData) {
            mediator.setValue(vm.updateAvailableReactions())
        }
    }

    // The isInitialized guard limits this read mark to the first run, and the flag is also stored
    // in the handle.
    if (!vm.isInitialized && (vm.chat.hasUnreadMessages() || vm.chat.reactionUnread)) {
        vm.launchWithExceptionHandler { vm.markChat(unread = false) }
    }
    vm.handle["KEY_STATE_IS_INITIALIZED"] = true
    vm.isInitialized = true

    vm.launchWithExceptionHandler {
        vm.mgAddSubscription()
    }
}
