package com.telravia.mobile.presentation.main.communications.edit.sms

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.logger.LoggerEvent.Param.CommunicationSourcePage.Source
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.sms.SmsTariff
import com.telravia.mobile.model.sms.SmsTemplate
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.communications.edit.sms.template.SmsTemplatePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The SMS editor: a recipient (typed, or picked from the customer's and the order's phones),
 * a message (typed, or filled from an SMS template), the parts and price of the message, its
 * preview as the CRM renders it, and the sending.
 */
@HiltViewModel
class SendSmsVM @Inject constructor(
    private val application: Application,
    private val customerRepository: CustomerRepository,
    private val communicationsRepository: CommunicationsRepository,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase), FragmentResultGenericListener<SendSmsVM.Request> {

    @Parcelize
    class Args(
        val requestKey: String,
        val customer: Customer?,
        val order: Order.Set2?,
        val templateFilter: SmsTemplateFilter?,
        val source: Source,
    ) : Parcelable

    /** The results this screen listens for: the template picker's pick. */
    enum class Request { SMS_TEMPLATE }

    /** The size and price of the message as it stands, with the message it was counted for. */
    @Parcelize
    data class SmsInfo(
        val smsParts: Int,
        val maxCharsPerSms: Int,
        val messageDeliveryPrice: String,
        val cashback: String,
        val message: String,
    ) : Parcelable {
        val numSmsParts: Int get() = smsParts
        val numSymbols: Int get() = message.length
    }

    /** The chosen template; [name] is empty and [isEmpty] true while none is chosen. */
    @Parcelize
    data class TemplateState(val template: SmsTemplate?) : Parcelable {
        val name: String get() = template?.name.orEmpty()
        val isEmpty: Boolean get() = template == null
    }

    val args: Args = handle.getOrThrow(KEY_ARGS)

    /** The customer's phone numbers; deleted and empty ones are left out. */
    val phoneNumbersCustomer: List<String> = when (val customer = args.customer) {
        is Customer.Set1 -> customer.phones?.node.orEmpty().filterNot { it.deleted }.mapNotNull { it.number }
        is Customer.Phones -> customer.phones.orEmpty().filterNot { it.deleted }.mapNotNull { it.number }
        else -> emptyList()
    }.filter { it.isNotBlank() }

    val phoneNumbersOrder: List<String> = args.order?.phoneList.orEmpty()

    private val _templateLiveData = handle.getLiveData(KEY_STATE_TEMPLATE, TemplateState(null))
    val templateLiveData: LiveData<TemplateState> = _templateLiveData

    /** The first known phone is the recipient until the user picks or types another. */
    private val _recepientLiveData =
        handle.getLiveData(KEY_STATE_RECIPIENT, (phoneNumbersOrder + phoneNumbersCustomer).firstOrNull())
    val recepientLiveData: LiveData<String?> = _recepientLiveData

    private val _messageLiveData = handle.getLiveData(KEY_STATE_MESSAGE, "")

    private var tariff: SmsTariff? = null

    private val _isBalanceLoadingLiveData = MutableLiveData(true)
    val isBalanceLoadingLiveData: LiveData<Boolean> = _isBalanceLoadingLiveData

    /** Null while the tariff loads. */
    private val _smsInfoLiveData = MutableLiveData<SmsInfo?>(null)
    val smsInfoLiveData: LiveData<SmsInfo?> = _smsInfoLiveData

    /** A message longer than one SMS costs several; the notice says so. */
    private val _isSmsCountNoticeVisibleLiveData = MutableLiveData(false)
    val isSmsCountNoticeVisibleLiveData: LiveData<Boolean> = _isSmsCountNoticeVisibleLiveData

    private val _isPreviewLoadingLiveData = MutableLiveData(false)
    val isPreviewLoadingLiveData: LiveData<Boolean> = _isPreviewLoadingLiveData

    private val _isSendingLiveData = MutableLiveData(false)
    val isSendingLiveData: LiveData<Boolean> = _isSendingLiveData

    /** The preview (and the sending) needs a recipient and a message. */
    val isPreviewBtnEnabledLiveData: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { value = !_recepientLiveData.value.isNullOrBlank() && !_messageLiveData.value.isNullOrBlank() }
        addSource(_recepientLiveData) { update() }
        addSource(_messageLiveData) { update() }
    }

    private val navigateToSmsTemplatePicker = MutableLiveData<Event<SmsTemplatePickerVM.Args>>()
    val onNavigateToSmsTemplatePicker: LiveData<Event<SmsTemplatePickerVM.Args>> = navigateToSmsTemplatePicker

    private val navigateToSmsPreview = MutableLiveData<Event<SmsPreviewVM.Args>>()
    val onNavigateToSmsPreview: LiveData<Event<SmsPreviewVM.Args>> = navigateToSmsPreview

    /** A template picked over a typed message replaces it only once the user confirms. */
    private val confirmPickedSmsTemplate = MutableLiveData<Event<SmsTemplate>>()
    val onConfirmPickedSmsTemplate: LiveData<Event<SmsTemplate>> = confirmPickedSmsTemplate

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logExceptionUseCase.log(throwable)
        _isBalanceLoadingLiveData.postValue(false)
        _isPreviewLoadingLiveData.postValue(false)
        _isSendingLiveData.postValue(false)
        showToastEvent.postValue(Event(Toast.Args(Toast.Action.ERROR, message = throwable.message)))
    }

    init {
        viewModelScope.launch(exceptionHandler) {
            tariff = communicationsRepository.smsTariff()
            _isBalanceLoadingLiveData.value = false
            updateSmsInfo()
        }
    }

    fun onTemplatePickerClick() {
        val selected = _templateLiveData.value?.template
            ?.let { mutableListOf(Extra(id = it.id, title = it.name, payload = it)) } ?: mutableListOf()
        navigateToSmsTemplatePicker.set(
            SmsTemplatePickerVM.Args(Request.SMS_TEMPLATE.name, R.string.send_sms_title, selected, args.templateFilter)
        )
    }

    /** Null clears the template (the typed message stays); a template fills the message. */
    fun onTemplateChanged(template: SmsTemplate?) {
        _templateLiveData.value = TemplateState(template)
        if (template != null) {
            onMessageChanged(template.text.orEmpty())
        }
    }

    fun onRecipientChanged(recipient: String?) {
        if (_recepientLiveData.value != recipient) _recepientLiveData.value = recipient
    }

    fun onMessageChanged(message: String?) {
        _messageLiveData.value = message.orEmpty()
        updateSmsInfo()
    }

    /** Asks the CRM for the message as it will be sent (with the order's data filled in). */
    fun onSmsPreview() {
        val recipient = _recepientLiveData.value ?: return
        val message = _messageLiveData.value ?: return
        viewModelScope.launch(exceptionHandler) {
            _isPreviewLoadingLiveData.value = true
            val preview = communicationsRepository.smsPreview(recipient, message, args.order?.id, args.customer?.id)
            _isPreviewLoadingLiveData.value = false
            navigateToSmsPreview.set(SmsPreviewVM.Args(preview))
        }
    }

    /** Sends the message; on success the opener hears of it under its request key and the editor closes. */
    fun onSend() {
        val recipient = _recepientLiveData.value
        val message = _messageLiveData.value
        if (recipient.isNullOrBlank() || message.isNullOrBlank()) {
            showToastEvent.set(Toast.Args(Toast.Action.ERROR, message = application.getString(R.string.send_sms_info)))
            return
        }
        viewModelScope.launch(exceptionHandler) {
            _isSendingLiveData.value = true
            val sent = communicationsRepository.sendSms(recipient, message, args.order?.id, args.customer?.id)
            _isSendingLiveData.value = false
            if (sent) {
                setResultEvent.set(args.requestKey to Bundle.EMPTY)
                navigateUpEvent.call()
            } else {
                showToastEvent.set(Toast.Args(Toast.Action.ERROR, message = application.getString(R.string.send_sms_info)))
            }
        }
    }

    override fun onFragmentResult(result: Bundle, requestKey: Request) {
        when (requestKey) {
            Request.SMS_TEMPLATE -> {
                val template = result.getParcelableArrayList<Extra>("result")?.firstOrNull()?.payload as? SmsTemplate
                    ?: return
                // Picking over a typed message asks first; onto an empty one it applies at once.
                if (_messageLiveData.value.isNullOrBlank()) {
                    onTemplateChanged(template)
                } else {
                    confirmPickedSmsTemplate.set(template)
                }
            }
        }
    }

    private fun updateSmsInfo() {
        val tariff = tariff ?: return
        val message = _messageLiveData.value.orEmpty()
        val (parts, maxChars) = SmsParts.count(message)
        _isSmsCountNoticeVisibleLiveData.value = parts > 1
        _smsInfoLiveData.value = SmsInfo(
            smsParts = parts,
            maxCharsPerSms = maxChars,
            messageDeliveryPrice = formatMoney(tariff.pricePerSms * parts, tariff.currency),
            cashback = formatMoney(tariff.cashbackPerSms * parts, tariff.currency),
            message = message,
        )
    }

    companion object {
        const val KEY_ARGS = "KEY_ARGS"
        private const val KEY_STATE_TEMPLATE = "KEY_STATE_TEMPLATE"
        private const val KEY_STATE_RECIPIENT = "KEY_STATE_RECIPIENT"
        private const val KEY_STATE_MESSAGE = "KEY_STATE_MESSAGE"

        private fun formatMoney(amount: Double, currency: String): String =
            String.format(java.util.Locale.ROOT, "%.2f %s", amount, currency)
    }
}
