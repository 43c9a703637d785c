/*
 * View-model for the form that creates a support ticket. The reason, subject, extra subject,
 * message and support-account flag live in the SavedStateHandle, so they outlast process
 * recreation. The reason and category pickers report back through onFragmentResult, which fills
 * the reason and subject. submit sends the ticket, uploads the attached files to the ticket's last
 * message, publishes the ticket as a result bundle and navigates up. Failures are logged and shown
 * as a toast. The agreement link opens the flavour's privacy policy in the browser.
 */
package com.telravia.mobile.presentation.main.more.tickets.create

import android.content.Intent
import android.net.Uri
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.trimIfBlankNull
import com.telravia.mobile.domain.interactor.MergedUseCase
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.ticket.TicketReason
import com.telravia.mobile.model.ticket.TicketSubject
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.files.AttachedFilesDelegate
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.more.tickets.create.category.TicketCategoryPickerVM
import com.telravia.mobile.presentation.main.more.tickets.create.reasons.TicketReasonsPickerVM
import com.telravia.mobile.presentation.main.more.tickets.model.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

open class CreateTicketVM(
    handle: SavedStateHandle,
    val ticketRepository: TicketRepository,
    val getPrivacyPolicyUrlUseCase: MergedUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    attachedFilesDelegateFactory: AttachedFilesDelegate.Factory,
    val applicationFlavour: Flavour
) : BaseViewModel(logExceptionUseCase), FragmentResultGenericListener<Any?> {

    /**
     * Holds the running submission so that submit can ignore repeated taps until that submission
     * finishes.
     */
    var submitJob: Job? = null

    open val args: Args = handle.getOrThrow(KEY_ARGS)

    /**
     * Each form field is a LiveData tied to its saved-state key, so writes from the view or the
     * pickers are stored in the handle as well.
     */
    val ticketReason = handle.getLiveData<TicketReason?>(KEY_STATE_TICKET_REASON)
    val ticketSubject = handle.getLiveData<TicketSubject?>(KEY_STATE_TICKET_SUBJECT)
    val additionalSubject =
        handle.getLiveData<String?>(KEY_STATE_ADDITIONAL_SUBJECT, null)
    val message = handle.getLiveData<String?>(KEY_STATE_MESSAGE, null)
    /**
     * Defaults to true, so the support-account box starts checked unless a saved value exists.
     */
    val activateSupportAccount =
        handle.getLiveData<Boolean?>(KEY_STATE_ACTIVATE_SUPPORT_ACCOUNT, true)

    val messageHelperText = ticketRepository.messageAppInfo

    /**
     * Recomputed whenever any of the three sources changes. An empty message string is non-null
     * and still shows the control, so submit does its own trimming check before sending.
     */
    val isSubmitControlVisible = MediatorLiveData<Boolean>().apply {
        fun getSubmitBtnVisibility(): Boolean =
            ticketReason.value != null &&
                    ticketSubject.value != null &&
                    message.value != null
        addSource(ticketReason) { value = getSubmitBtnVisibility() }
        addSource(ticketSubject) { value = getSubmitBtnVisibility() }
        addSource(message) { value = getSubmitBtnVisibility() }
    }

    val _isLoadingIndicatorVisible = MutableLiveData(LoadingState.NOT_LOADING)
    val isLoadingIndicatorVisible: LiveData<LoadingState> = _isLoadingIndicatorVisible

    val _result = MutableLiveData<Bundle>()
    val result: LiveData<Bundle> = _result

    val navigateToPickReasons = MutableLiveData<Event<ExtraPickerArgs>>()
    val onNavigateToPickReasons: LiveData<Event<ExtraPickerArgs>> = navigateToPickReasons

    val navigateToPickCategory = MutableLiveData<Event<ExtraPickerArgs>>()
    val onNavigateToPickCategory: LiveData<Event<ExtraPickerArgs>> = navigateToPickCategory

    /**
     * The delegate gets this view-model and the same handle. Its pickedFiles are read only when a
     * submission starts.
     */
    val attachedFilesDelegate: AttachedFilesDelegate = attachedFilesDelegateFactory.create(this, handle)

    override fun onFragmentResult(result: Bundle, payload: Any?) {
        // A payload that is not a RequestKey fails the cast. Only the first picked item is kept,
        // and the field becomes null when the picker returns none.
        when (payload as RequestKey) {
            RequestKey.REASON -> ticketReason.value =
                TicketReasonsPickerVM.getResult(result)?.firstOrNull()

            RequestKey.CATEGORY -> ticketSubject.value =
                TicketCategoryPickerVM.getResult(result)?.firstOrNull()
        }
    }

    fun submit() {
        // Returns while an earlier submission is still active.
        if (submitJob?.isActive == true) return
        // The additional subject is optional and may reach createTicket as null, unlike the values
        // below, whose absence stops the submission.
        val safeSubject =
            additionalSubject.value?.trimIfBlankNull()
        // The text sent in the reason slot is the title of the picked subject (category). The
        // picked TicketReason itself is passed as its own argument further down.
        val safeReason = ticketSubject.value?.title?.trimIfBlankNull()
            ?: return
        val safeMessage = message.value?.trimIfBlankNull()
            ?: return

        // This local copy shadows the LiveData property for the rest of the method.
        val activateSupportAccount = activateSupportAccount.value ?: return

        submitJob = viewModelScope.launch {
            val pendingFiles = attachedFilesDelegate.pickedFiles
            // With two attached files the indicator shows LOADING_FILE. With none it shows
            // LOADING.
            _isLoadingIndicatorVisible.value =
                if (pendingFiles.isEmpty()) LoadingState.LOADING else LoadingState.LOADING_FILE

            try {
                // The files are attached to the last message of the ticket just created, so the
                // upload must come after createTicket returns.
                lateinit var messageId: String
                val ticket = ticketRepository.createTicket(
                    activateSupportAccount,
                    safeSubject,
                    safeReason,
                    ticketReason.value,
                    safeMessage,
                ).also { messageId = it.lastMessage!!.id }
                ticketRepository.uploadMessageDocuments(messageId, pendingFiles)
                // The loading state is not reset on success because the screen navigates up right
                // after it publishes the result.
                _result.value = bundleOf("result" to ticket)
                navigateUpEvent.call()
            } catch (e: Exception) {
                // Reached when either the creation or the upload throws. The indicator goes back
                // to NOT_LOADING and the error text is shown as a toast.
                logExceptionUseCase.log(e)
                _isLoadingIndicatorVisible.value = LoadingState.NOT_LOADING
                showToastEvent.set(
                    Toast.Args(Toast.Action.ERROR, null, e.toErrorMessage())
                )
            }
        }
    }

    /** Whether the support may use the user's account (the check box of the form). */
    fun changeUserAccessToTelraviaDesk(isActive: Boolean) {
        activateSupportAccount.value = isActive
    }

    /** The agreement (the privacy policy of the app's flavour) opens in the browser. */
    fun onAboutAgreementClicked() {
        // The URL depends on the flavour. FLAG_ACTIVITY_NEW_TASK is needed because the activity
        // starts from the application context rather than from an activity.
        val url = getPrivacyPolicyUrlUseCase.execute(applicationFlavour)
        App.APPLICATION.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun openAgreement() = onAboutAgreementClicked()

    /**
     * The form's arguments, read from the handle under KEY_ARGS. The class is open, so subclasses
     * of the view-model can supply their own type.
     */
    @Parcelize
    open class Args(open val requestKey: String) : Parcelable

    private companion object {

        const val KEY_ARGS = "args"
        const val KEY_STATE_TICKET_REASON = "KEY_STATE_TICKET_REASON"
        const val KEY_STATE_TICKET_SUBJECT = "KEY_STATE_TICKET_SUBJECT"
        const val KEY_STATE_ADDITIONAL_SUBJECT = "KEY_STATE_ADDITIONAL_SUBJECT"
        const val KEY_STATE_MESSAGE = "state.message"
        const val KEY_STATE_ACTIVATE_SUPPORT_ACCOUNT = "KEY_STATE_ACTIVATE_SUPPORT_ACCOUNT"
    }

    /** The pickers this form opens: the ticket's reason and its category (subject). */
    enum class RequestKey {
        REASON,
        CATEGORY,
    }
}
