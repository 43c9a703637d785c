/*
 * Backs the e-mail editor. Each editable field lives in LiveData held by the SavedStateHandle, so
 * it survives recreation, while send errors and busy flags are plain LiveData that start fresh.
 * Editing a field clears that field's CRM error. Picker results arrive through onFragmentResult,
 * keyed by Request. buildRequest snapshots every field into one SendLetterRequest, which both the
 * preview and the send use. A sender goes through onSenderPicked, which sets it at once and fills
 * in the CRM's check later. Every coroutine runs with one exception handler that logs, resets all
 * busy indicators and shows an error toast.
 */
package com.telravia.mobile.presentation.main.communications.edit.email

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.letter.EmailSender
import com.telravia.mobile.model.letter.EmailSendersType
import com.telravia.mobile.model.letter.LetterErrorCode
import com.telravia.mobile.model.letter.LetterTemplate
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.letter.SenderCheckResult
import com.telravia.mobile.model.letter.SendLetterRequest
import com.telravia.mobile.model.logger.LoggerEvent.Param.CommunicationSourcePage.Source
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.plate.LetterTemplateOrderPlate
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.files.AttachedFilesDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.communications.edit.email.plates.LetterTemplateOrderPlatesPickerVM
import com.telravia.mobile.presentation.main.communications.edit.email.sender.EmailSenderPickerVM
import com.telravia.mobile.presentation.main.communications.edit.email.template.EmailTemplatePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The e-mail editor: sender (checked by the CRM), recipient, subject, preheader and body
 * (typed, or filled from a letter template), the order's printed forms and attached files, the
 * letter's preview as the CRM renders it, and the sending with the CRM's per-field errors.
 */
@HiltViewModel
class SendEmailVM @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val communicationsRepository: CommunicationsRepository,
    private val handle: SavedStateHandle,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    attachedFilesDelegateFactory: AttachedFilesDelegate.Factory,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase), FragmentResultGenericListener<SendEmailVM.Request> {

    /**
     * Read from the saved state under KEY_ARGS at construction, and getOrThrow fails if the entry
     * is missing. requestKey is the key the send result goes back under, and the order and
     * customer ids feed every request.
     */
    @Parcelize
    class Args(
        val requestKey: String,
        val customer: Customer?,
        val order: Order.Set2?,
        val eventType: LetterTemplateEventType,
        val senderTypes: List<EmailSendersType>,
        val source: Source,
    ) : Parcelable

    /** The pickers' request keys, as the screen names them. */
    enum class Request { TEMPLATE, SENDER, ORDER_PLATE }

    /**
     * Parcelable like the saved values; Loading carries the string resource shown while the send
     * is busy.
     */
    sealed class LoadingViewState : Parcelable {
        @Parcelize
        object Idle : LoadingViewState()

        @Parcelize
        data class Loading(@StringRes val loadingMsg: Int) : LoadingViewState()
    }

    /** The sender and, when the CRM found a problem with it, the check's result. */
    @Parcelize
    data class SenderViewState(val sender: EmailSender?, val checkResult: SenderCheckResult?) : Parcelable

    /** Opens the letter preview screen from the view model's side. */
    class PreviewNavDelegate {
        /**
         * Each navigation is wrapped in an Event, so an observer reading it through
         * getContentIfNotHandled acts on it once, even after it re-subscribes.
         */
        private val navigateEvent = MutableLiveData<Event<Fragment>>()
        val onNavigateEventLiveData: LiveData<Event<Fragment>> = navigateEvent

        fun navigate(args: EmailPreviewVM.Args) {
            // The arguments go under the literal string KEY_ARGS, the same text as this class's
            // KEY_ARGS constant.
            navigateEvent.set(EmailPreviewFragment().apply { arguments = bundleOf("KEY_ARGS" to args) })
        }
    }

    val args: Args = handle.getOrThrow(KEY_ARGS)

    /**
     * Built from this view model and the same saved-state handle. onSend reads its pickedFiles
     * when sending.
     */
    val attachedFilesDelegate: AttachedFilesDelegate = attachedFilesDelegateFactory.create(this, handle)

    val emailPreviewNavDelegate = PreviewNavDelegate()

    /** The addresses offered for one tap: the order's, then the customer's. */
    val emails: List<String> = listOfNotNull(
        args.order?.email,
        (args.customer as? Customer.Set1)?.email,
    ).filter { it.isNotBlank() }.distinct()

    /**
     * Values from handle.getLiveData are written back into saved state on every set and restored
     * after recreation. The given default applies only when the key is absent.
     */
    private val _templateLiveData = handle.getLiveData<LetterTemplate?>(KEY_STATE_TEMPLATE, null)
    val templateLiveData: LiveData<LetterTemplate?> = _templateLiveData

    /**
     * Starts with no sender and no check result. init presets a sender only when none was restored
     * here.
     */
    private val _senderViewStateLiveData = handle.getLiveData(KEY_STATE_SENDER, SenderViewState(null, null))
    val senderViewStateLiveData: LiveData<SenderViewState> = _senderViewStateLiveData

    /**
     * Defaults to the first entry of emails. If the order has address A and the customer has the
     * same A plus a blank one, emails is just [A], so A becomes the recipient. With neither
     * address, the recipient starts null.
     */
    private val _recepientLiveData = handle.getLiveData(KEY_STATE_RECIPIENT, emails.firstOrNull())
    val recepientLiveData: LiveData<String?> = _recepientLiveData

    private val _subjectLiveData = handle.getLiveData<String?>(KEY_STATE_SUBJECT, null)
    val subjectLiveData: LiveData<String?> = _subjectLiveData

    private val _preheaderLiveData = handle.getLiveData<String?>(KEY_STATE_PREHEADER, null)
    val preheaderLiveData: LiveData<String?> = _preheaderLiveData

    private val _messageLiveData = handle.getLiveData<String?>(KEY_STATE_MESSAGE, null)
    val messageLiveData: LiveData<String?> = _messageLiveData

    /**
     * Null, not an empty list, means no forms are picked, and buildRequest turns that into an
     * empty id list.
     */
    private val _orderPlatesLiveData = handle.getLiveData<List<LetterTemplateOrderPlate>?>(KEY_STATE_ORDER_PLATES, null)
    val orderPlatesLiveData: LiveData<List<LetterTemplateOrderPlate>?> = _orderPlatesLiveData

    /** The CRM's errors of the last send, by field. */
    private val _sendErrorsLiveData = MutableLiveData<Map<LetterErrorCode, String>>(emptyMap())
    /**
     * Kept out of saved state, so it is empty after recreation. Each send replaces it whole, and
     * clearError removes one key at a time.
     */
    val sendErrorsLiveData: LiveData<Map<LetterErrorCode, String>> = _sendErrorsLiveData

    /**
     * The three busy flags are separate. Balance covers the default sender lookup, preview covers
     * the preview request, and _isLoadingLiveData covers the send with its message.
     */
    private val _isBalanceLoadingLiveData = MutableLiveData(false)
    val isBalanceLoadingLiveData: LiveData<Boolean> = _isBalanceLoadingLiveData

    private val _isPreviewLoadingLiveData = MutableLiveData(false)
    val isPreviewLoadingLiveData: LiveData<Boolean> = _isPreviewLoadingLiveData

    private val _isLoadingLiveData = MutableLiveData<LoadingViewState>(LoadingViewState.Idle)
    val isLoadingLiveData: LiveData<LoadingViewState> = _isLoadingLiveData

    val navigateToTemplatePicker = MutableLiveData<Event<EmailTemplatePickerVM.Args>>()
    val onNavigateToTemplatePicker: LiveData<Event<EmailTemplatePickerVM.Args>> = navigateToTemplatePicker

    val navigateToSenderPicker = MutableLiveData<Event<EmailSenderPickerVM.Args>>()
    val onNavigateToSenderPicker: LiveData<Event<EmailSenderPickerVM.Args>> = navigateToSenderPicker

    val navigateToOrderPlatePicker = MutableLiveData<Event<LetterTemplateOrderPlatesPickerVM.Args>>()
    val onNavigateToOrderPlatesPicker: LiveData<Event<LetterTemplateOrderPlatesPickerVM.Args>> = navigateToOrderPlatePicker

    /** A template picked over a typed letter replaces it only once the user confirms. */
    private val confirmPickedTemplate = MutableLiveData<Event<LetterTemplate>>()
    val onConfirmPickedTemplate: LiveData<Event<LetterTemplate>> = confirmPickedTemplate

    /** Set once the user picks or clears a sender; the preset default then no longer applies. */
    private var isSenderChosenByUser = false

    /**
     * Uses postValue, so it may run on any thread. It resets every busy indicator because it
     * cannot tell which coroutine failed, and the toast shows the exception's own message, which
     * may be null.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logExceptionUseCase.log(throwable)
        _isBalanceLoadingLiveData.postValue(false)
        _isPreviewLoadingLiveData.postValue(false)
        _isLoadingLiveData.postValue(LoadingViewState.Idle)
        showToastEvent.postValue(Event(Toast.Args(Toast.Action.ERROR, message = throwable.message)))
    }

    init {
        // The first sender of the allowed kinds is preset and checked.
        if (_senderViewStateLiveData.value?.sender == null) {
            // isSenderChosenByUser is checked only after the lookup returns. If the user picked or
            // cleared a sender in the meantime, the default is dropped rather than overwriting
            // that choice.
            viewModelScope.launch(exceptionHandler) {
                _isBalanceLoadingLiveData.value = true
                val sender = communicationsRepository.defaultEmailSender(args.senderTypes)
                _isBalanceLoadingLiveData.value = false
                if (sender != null && !isSenderChosenByUser) onSenderPicked(sender)
            }
        }
    }

    /**
     * The sender as it stands, without its check result.
     */
    fun getCurrentSender(): EmailSender? = _senderViewStateLiveData.value?.sender

    fun onTemplateCleared() {
        _templateLiveData.value = null
    }

    /**
     * Marks the choice as the user's, so a default lookup still running will not fill the sender
     * back in.
     */
    fun onSenderCleared() {
        isSenderChosenByUser = true
        _senderViewStateLiveData.value = SenderViewState(null, null)
    }

    fun onOrderPlatesCleared() {
        _orderPlatesLiveData.value = null
    }

    /**
     * Emits only when the value differs, but clears the recipient error on every call.
     */
    fun onRecipientChanged(recipient: String?) {
        if (_recepientLiveData.value != recipient) _recepientLiveData.value = recipient
        clearError(LetterErrorCode.ERROR_KEY_RECIPIENT)
    }

    fun onEmailClick(email: String) = onRecipientChanged(email)

    fun onSubjectChanged(subject: String?) {
        if (_subjectLiveData.value != subject) _subjectLiveData.value = subject
        clearError(LetterErrorCode.ERROR_KEY_THEME)
    }

    fun onPreheaderChanged(preheader: String?) {
        if (_preheaderLiveData.value != preheader) _preheaderLiveData.value = preheader
        clearError(LetterErrorCode.ERROR_KEY_PREHEADER)
    }

    fun onMessageChanged(message: String?) {
        if (_messageLiveData.value != message) _messageLiveData.value = message
        clearError(LetterErrorCode.ERROR_KEY_TEMPLATE_BODY)
    }

    /** A template fills the subject and the body. */
    fun applyTemplate(template: LetterTemplate) {
        // Goes through the change handlers, so the subject and body errors are cleared as well.
        // The preheader is left as it was.
        _templateLiveData.value = template
        onSubjectChanged(template.subject)
        onMessageChanged(template.text)
    }

    fun onPreview() {
        // The request is built before launching, so later edits do not change a preview already
        // asked for. A failed call lands in exceptionHandler, and no navigation happens.
        val request = buildRequest()
        viewModelScope.launch(exceptionHandler) {
            _isPreviewLoadingLiveData.value = true
            val preview = communicationsRepository.letterPreview(request)
            _isPreviewLoadingLiveData.value = false
            emailPreviewNavDelegate.navigate(EmailPreviewVM.Args(preview))
        }
    }

    /**
     * Sends the letter. Fields the CRM rejects show their errors; on success the opener hears of
     * it under its request key and the editor closes.
     */
    fun onSend() {
        val request = buildRequest()
        // Only the recipient is checked locally. A blank one gets its error without calling the
        // CRM, and every other field is left to the CRM's errors.
        if (request.recipient.isNullOrBlank()) {
            _sendErrorsLiveData.value = mapOf(
                LetterErrorCode.ERROR_KEY_RECIPIENT to App.APPLICATION.getString(R.string.send_email_recipient_required)
            )
            return
        }
        viewModelScope.launch(exceptionHandler) {
            _isLoadingLiveData.value = LoadingViewState.Loading(R.string.toast_action_in_progress)
            val errors = communicationsRepository.sendLetter(request, attachedFilesDelegate.pickedFiles)
            _isLoadingLiveData.value = LoadingViewState.Idle
            _sendErrorsLiveData.value = errors
            // An empty map means the CRM accepted the letter. The result is set before navigating
            // up so the opener receives it.
            if (errors.isEmpty()) {
                setResultEvent.set(args.requestKey to Bundle.EMPTY)
                navigateUpEvent.call()
            }
        }
    }

    override fun onFragmentResult(result: Bundle, requestKey: Request) {
        // Each picker returns its picks as a list of Extra under "result". Only their payloads are
        // used here, and a missing list reads as empty.
        val payload = result.getParcelableArrayList<Extra>("result").orEmpty().map { it.payload }
        when (requestKey) {
            Request.TEMPLATE -> {
                // Only the first payload counts, and a result without a LetterTemplate there
                // changes nothing.
                val template = payload.firstOrNull() as? LetterTemplate ?: return
                // Picking over a typed letter asks first; onto an empty one it applies at once.
                if (_subjectLiveData.value.isNullOrBlank() && _messageLiveData.value.isNullOrBlank()) {
                    applyTemplate(template)
                } else {
                    confirmPickedTemplate.set(template)
                }
            }

            // A result whose first payload is not an EmailSender is ignored.
            Request.SENDER -> (payload.firstOrNull() as? EmailSender)?.let {
                isSenderChosenByUser = true
                onSenderPicked(it)
            }

            Request.ORDER_PLATE -> {
                // An empty pick becomes null, the same state onOrderPlatesCleared sets. Both
                // order-form errors are cleared, since a new pick replaces whatever either one was
                // about.
                _orderPlatesLiveData.value = payload.filterIsInstance<LetterTemplateOrderPlate>().ifEmpty { null }
                clearError(LetterErrorCode.ERROR_KEY_ORDER_PLATE)
                clearError(LetterErrorCode.ERROR_KEY_EXTERNAL_ORDER_PLATE)
            }
        }
    }

    /** Sets the sender and asks the CRM whether letters from it will be delivered. */
    private fun onSenderPicked(sender: EmailSender) {
        _senderViewStateLiveData.value = SenderViewState(sender, null)
        clearError(LetterErrorCode.ERROR_KEY_SENDER)
        viewModelScope.launch(exceptionHandler) {
            val checkResult = communicationsRepository.checkEmailSender(sender)
            // The check result is kept only if this sender is still the current one. Pick A, then
            // B before A's check returns, and A's result is dropped because the current sender is
            // B.
            if (_senderViewStateLiveData.value?.sender == sender) {
                _senderViewStateLiveData.value = SenderViewState(sender, checkResult)
            }
        }
    }

    private fun clearError(code: LetterErrorCode) {
        val errors = _sendErrorsLiveData.value.orEmpty()
        // Writes only when the code is present, so editing a field that has no error emits
        // nothing.
        if (code in errors) _sendErrorsLiveData.value = errors - code
    }

    /**
     * Snapshot of the current fields, shared by preview and send. The template id goes alongside
     * the text, which may have been edited since the template filled it.
     */
    private fun buildRequest() = SendLetterRequest(
        senderId = _senderViewStateLiveData.value?.sender?.id,
        recipient = _recepientLiveData.value,
        subject = _subjectLiveData.value,
        preheader = _preheaderLiveData.value,
        text = _messageLiveData.value,
        templateId = _templateLiveData.value?.id,
        orderId = args.order?.id,
        customerId = args.customer?.id,
        orderPlateIds = _orderPlatesLiveData.value.orEmpty().map { it.id },
    )

    /**
     * The state keys are private to this class; KEY_ARGS is public so callers can place the
     * arguments under it.
     */
    companion object {
        const val KEY_ARGS = "KEY_ARGS"
        private const val KEY_STATE_TEMPLATE = "KEY_STATE_TEMPLATE"
        private const val KEY_STATE_SENDER = "KEY_STATE_SENDER"
        private const val KEY_STATE_RECIPIENT = "KEY_STATE_RECIPIENT"
        private const val KEY_STATE_SUBJECT = "KEY_STATE_SUBJECT"
        private const val KEY_STATE_PREHEADER = "KEY_STATE_PREHEADER"
        private const val KEY_STATE_MESSAGE = "KEY_STATE_MESSAGE"
        private const val KEY_STATE_ORDER_PLATES = "KEY_STATE_ORDER_PLATES"
    }
}
