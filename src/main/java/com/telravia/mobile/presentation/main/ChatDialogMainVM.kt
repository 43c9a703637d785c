package com.telravia.mobile.presentation.main

import androidx.lifecycle.viewModelScope
import com.telravia.mobile.data.repository.MGRepositoryImpl
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.mg.MgSendMessageUseCase
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Activity-scoped chat model: it sends the messages queued for a chat while the chat dialogs come
 * and go, and hands the messages that failed to the open dialog through [errorMessageFlow].
 */
@HiltViewModel
class ChatDialogMainVM @Inject constructor(
    val debugLogger: DebugLogger,
    val mgSendMessageUseCase: MgSendMessageUseCase,
    val mgRepository: MGRepository,
    val orderDraftRepository: OrderDraftRepository,
    /** The app-wide flow of failed messages; PendingMessageCollector emits into it. */
    internal val _errorMessageFlow: MutableSharedFlow<Message>,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase) {

    val errorMessageFlow: SharedFlow<Message> = _errorMessageFlow

    /** Each queued message the gateway took: the id it was queued under, to the id the gateway gave it. */
    val sentMessageFlow = MutableSharedFlow<Pair<String, String>>()

    init {
        // Each chat that gets queued messages gets one sender for as long as this model lives.
        val repository = mgRepository as MGRepositoryImpl
        viewModelScope.launch {
            val sending = mutableSetOf<String>()
            repository.pendingChatIds().collect { chatIds ->
                chatIds.filter { sending.add(it) }.forEach { sendPendingMessages(it, repository.readyMessages(it)) }
            }
        }
    }

    /**
     * Sends the queued [messages] of the chat [chatId] one after another in this model's scope, so
     * the sending outlives the dialog that queued them.
     */
    fun sendPendingMessages(chatId: String, messages: Flow<Message>) {
        viewModelScope.launch {
            messages.collect(PendingMessageCollector(this@ChatDialogMainVM, chatId))
        }
    }
}
