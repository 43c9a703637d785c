package com.telravia.mobile.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Opens a customer's or an order's last chat dialog on the main screen, optionally with a draft
 * for it. Shared by the activity and its screens (activity scope): the screens ask, MainActivity
 * switches to the Chats tab and opens the chat.
 */
@HiltViewModel
class LastDialogVM @Inject constructor(
    private val mgRepository: MGRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel() {

    // A text to put into the input of the chat that is opened.
    data class Draft(val chatId: String, val text: String)

    private val navigateToChat = MutableLiveData<String>()
    val onNavigateToChat: LiveData<String> = navigateToChat

    private val sendDraftToCurrentChat = MutableLiveData<Draft>()
    val onSendDraftToCurrentChat: LiveData<Draft> = sendDraftToCurrentChat

    private val _showLastDialogLoader = MutableLiveData(false)
    val showLastDialogLoader: LiveData<Boolean> = _showLastDialogLoader

    private val showLastDialogError = MutableLiveData<Throwable>()
    val onShowLastDialogError: LiveData<Throwable> = showLastDialogError

    fun openChat(chatId: String) {
        navigateToChat.value = chatId
    }

    fun openLastDialog(lastDialog: MGLastDialogDTO?) {
        openChecked(lastDialog) { chatId -> openChat(chatId) }
    }

    // The chat opens first, then its input gets the text.
    fun sendDraftToChat(lastDialog: MGLastDialogDTO?, text: String) {
        openChecked(lastDialog) { chatId ->
            openChat(chatId)
            sendDraftToCurrentChat.value = Draft(chatId, text)
        }
    }

    /**
     * The chat is looked up first, so a dialog the user may not see (or one that is gone) shows an
     * error on the screen that asked instead of an empty chat.
     */
    private fun openChecked(lastDialog: MGLastDialogDTO?, open: (String) -> Unit) {
        val chatId = lastDialog?.chatId
        if (chatId == null) {
            showLastDialogError.value = IllegalStateException("The last dialog has no chat")
            return
        }
        viewModelScope.launch {
            _showLastDialogLoader.value = true
            try {
                mgRepository.getChatById(chatId)
                open(chatId)
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                showLastDialogError.value = e
            } finally {
                _showLastDialogLoader.value = false
            }
        }
    }
}
