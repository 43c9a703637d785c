/*
 * Backs a screen that sends a message template to a phone recipient. It reads its Args from the
 * saved state and keeps four pieces of state in SavedStateHandle-backed LiveData: the sending
 * flag, the current template, the preview and the recipient. Picking a template comes back through
 * onFragmentResult, which stores the template and then loads its preview. onSend checks the
 * required fields, then runs sendTemplateWithIndicator, which calls sendJob and afterwards logs
 * analytics, shows a toast, posts a result and navigates up. A block started by
 * launchWithExceptionHandler that throws ends in its handler, which logs the error, clears the
 * indicator and shows the message.
 */
package com.telravia.mobile.presentation.main.communications.edit.waba

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.filter.MgMessageTemplateFilter
import com.telravia.mobile.model.mg.template.MGMessageTemplateEventType
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.main.communications.edit.waba.list.TemplateListVM
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.call
import com.telravia.core.post
import com.telravia.core.set
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.mg.template.MGMessageTemplate
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class SendTemplateVM @Inject constructor(
    private val communicationRepository: CommunicationsRepository,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase), FragmentResultGenericListener<SendTemplateVM.RequestKey> {

    /**
     * Args are read once, at construction, from the KEY_ARGS entry, and every field below is
     * derived from them.
     */
    private val args: Args = handle.getOrThrow("KEY_ARGS")
    /**
     * This is null when there is no customer or no phone list, and entries without a number are
     * skipped; for example, phones with numbers "a" and null give ["a"].
     */
    val phoneNumbersCustomer: List<String>? = args.customer?.phones?.mapNotNullTo(ArrayList<String>()) { it.number }
    /**
     * The order's main and additional phones, with nulls dropped; the list is empty when there is
     * no order.
     */
    val phoneNumbersOrder = listOfNotNull(args.order?.phone, args.order?.additionalPhone)
    val isRecipientProvided = args.recipient != null

    /**
     * The initial false applies only when the saved state holds no value, so a restored flag
     * survives recreation.
     */
    private val _isSendingLiveData = handle.getLiveData("STATE_IS_SENDING", false)
    val isSendingLiveData = _isSendingLiveData

    /**
     * Null means no template has been picked yet.
     */
    private val _stateTemplateLiveData = handle.getLiveData<MGMessageTemplate?>("STATE_CURRENT_TEMPLATE", null)
    val stateTemplateLiveData = _stateTemplateLiveData

    /**
     * The cast widens the LiveData type to TemplatePreviewState, so Loading and Data can be set
     * later, not only Empty.
     */
    private val _stateTemplatePreviewLiveData = handle
        .getLiveData("STATE_TEMPLATE_PREVIEW", TemplatePreviewState.Empty as TemplatePreviewState)
    val stateTemplatePreviewLiveData = _stateTemplatePreviewLiveData

    /**
     * Seeded from the caller's recipient only on first creation; after that the saved value is
     * used.
     */
    private val _recipientLiveData = handle.getLiveData<String?>("STATE_CURRENT_RECIPIENT", args.recipient)
    val recipientLiveData = _recipientLiveData

    val templateListNavDelegate = InfoBannerNavDelegate()

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.SelectTemplate -> {
                // An empty or missing "result" list gives null, which clears both the template and
                // the preview.
                val template = result.getParcelableArrayList<Extra>("result")
                    ?.firstOrNull()?.payload as MGMessageTemplate?

                _stateTemplateLiveData.value = template

                if (template != null) {
                    // The template is stored first and its preview is loaded after that, in one
                    // coroutine.
                    launchWithExceptionHandler(
                        producePersist = mapTemplateSource(template),
                        produceLoad = previewTemplateBlock(template),
                    )
                } else {
                    _stateTemplatePreviewLiveData.value = TemplatePreviewState.Empty
                }
            }
            else -> {}
        }
    }

    /**
     * Returns field unchanged; when it is null, it also sets an error toast built from the pattern
     * and the field's name. Callers stop with ?: return.
     */
    fun <T> requiredField(@StringRes fieldName: Int, field: T?): T? {
        if (field == null) {
            val pattern = App.APPLICATION.getString(R.string.required_field_not_filled_pattern)
            val fieldNameString = App.APPLICATION.getString(fieldName)
            showToastEvent.set(
                Toast.Args(
                    Toast.Action.ERROR,
                    message = String.format(pattern, fieldNameString),
                )
            )
        }
        return field
    }

    private suspend fun sendTemplateWithIndicator(customerId: String, templateId: String, recipient: String, orderId: String?) {
        // coroutineScope ties both async children together, so a failure in one cancels the other
        // and propagates to the caller.
        coroutineScope {
            _isSendingLiveData.value = true
            // Keeps the sending indicator visible for at least 400 ms
            val delayJob = async { delay(400L) }
            val deferred = async { sendJob(customerId, templateId, recipient, orderId) }
            // The indicator lasts max(400 ms, send time): a send of 100 ms still shows it for 400
            // ms, and a send of 1 s shows it for 1 s. If sending throws, awaitAll rethrows and the
            // next line is skipped; the launch handler then clears the flag.
            listOf(delayJob, deferred).awaitAll()
            _isSendingLiveData.value = false

            // Both children have already completed here, so await returns the stored result at
            // once.
            if (deferred.await()) {
                val sourcePage = args.sourcePage
                // Each registered logger receives the same event, tagged with the code of the page
                // the screen was opened from.
                logAnalyticsEventUseCase.loggers.forEach { logger ->
                    logger.log(
                        LoggerEvent(
                            LoggerEvent.Code.SendWABATemplate,
                            "Send WABA template",
                            mapOf(LoggerEvent.Param.CommunicationSourcePage.name to sourcePage.code),
                        ),
                    )
                }
                showToastEvent.set(
                    Toast.Args(
                        Toast.Action.SUCCESS,
                        message = App.APPLICATION.getString(R.string.send_template_success_toast),
                    )
                )
                // The result is posted under the caller's requestKey with an empty bundle before
                // navigating up, so the caller learns that the send succeeded.
                setResultEvent.post(args.requestKey to Bundle.EMPTY)
                navigateUpEvent.call()
            } else {
                showToastEvent.set(
                    Toast.Args(
                        Toast.Action.ERROR,
                        message = App.APPLICATION.getString(R.string.send_template_failed_toast),
                    )
                )
            }
        }
    }

    /**
     * What the screen sends and to whom: the customer and the order give the phones offered as
     * recipients, [recipient] a recipient fixed by the caller (then no phone is offered), and
     * [channelId] the chat channel the template goes out through.
     */
    @Parcelize
    class Args(
        val requestKey: String,
        val customer: Customer.Phones?,
        val order: Order.Phones?,
        val recipient: String?,
        val channelId: String?,
        val templateEventType: MGMessageTemplateEventType,
        val sourcePage: LoggerEvent.Param.CommunicationSourcePage.Source,
    ) : Parcelable

    enum class RequestKey { SelectTemplate }

    /**
     * The comparison skips setting an equal value, so observers are not notified again for the
     * same recipient.
     */
    fun setRecipient(recipient: String?) {
        if (_recipientLiveData.value != recipient) _recipientLiveData.value = recipient
    }

    /** Opens the template list of the event type, the current template picked. */
    fun onTemplateListClicked() {
        // The current template, if any, is passed as a one-item preselected list; with none the
        // list is empty. The filter narrows the list to this event type and channel.
        templateListNavDelegate.navigate(
            TemplateListVM.Args(
                RequestKey.SelectTemplate.name,
                R.string.send_chat_template_title,
                listOfNotNull(_stateTemplateLiveData.value?.let { Extra(id = it.id, title = it.name, payload = it) }).toMutableList(),
                MgMessageTemplateFilter(args.templateEventType, args.channelId),
            )
        )
    }

    /** Sends the template once a template and a recipient are set; an unset one is named in a toast. */
    fun onSend() {
        val template = requiredField(R.string.send_template_field_template, _stateTemplateLiveData.value) ?: return
        // A blank recipient counts as missing: "  " becomes null, and the toast names the phone
        // field.
        val recipient = requiredField(R.string.phone, _recipientLiveData.value?.takeIf { it.isNotBlank() }) ?: return
        // A missing customer id travels as "" through orEmpty, and sendJob turns it back into null
        // with ifEmpty.
        val customerId = args.customer?.id
        // Sending has nothing to persist, so only the load step does work.
        launchWithExceptionHandler(
            producePersist = { },
            produceLoad = { sendTemplateWithIndicator(customerId.orEmpty(), template.id, recipient, args.order?.id) },
        )
    }

    /** Sends the template; true when the gateway accepted it. */
    private suspend fun sendJob(customerId: String, templateId: String, recipient: String, orderId: String?): Boolean =
        communicationRepository.sendMgTemplate(customerId.ifEmpty { null }, templateId, recipient, orderId, args.channelId)

    /** Keeps the picked template in the saved state, so a recreated screen shows it. */
    private fun mapTemplateSource(template: MGMessageTemplate): suspend () -> Unit = {
        handle["STATE_CURRENT_TEMPLATE"] = template
    }

    /** Builds the template's preview for the customer and order: loading first, then its text or error. */
    private fun previewTemplateBlock(template: MGMessageTemplate): suspend () -> Unit = {
        _stateTemplatePreviewLiveData.value = TemplatePreviewState.Loading(template)
        val preview = try {
            // The customer and order ids may be null; the preview is requested with whatever the
            // screen was opened with.
            communicationRepository.previewMgTemplate(template.id, args.customer?.id, args.order?.id)
        } catch (e: Exception) {
            // The preview is cleared only if this template is still current; the rethrow lets the
            // launch handler log the error and show the toast.
            if (_stateTemplateLiveData.value == template) {
                _stateTemplatePreviewLiveData.value = TemplatePreviewState.Empty
            }
            throw e
        }
        // A newer pick replaced this one while it loaded: its preview is dropped.
        if (_stateTemplateLiveData.value == template) {
            // Data holds both the preview text and the error the preview call returned, for the
            // screen to show.
            _stateTemplatePreviewLiveData.value = TemplatePreviewState.Data(template, preview.content, preview.error)
        }
    }

    /**
     * Runs [producePersist] then [produceLoad] in the view model's scope. A failure is logged and
     * shown as an error toast, and the sending indicator is cleared.
     */
    private fun launchWithExceptionHandler(producePersist: suspend () -> Unit, produceLoad: suspend () -> Unit) =
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logExceptionUseCase.log(throwable)
            // postValue hands the update to the main thread, whatever thread the handler runs on.
            _isSendingLiveData.postValue(false)
            showToastEvent.postValue(Event(Toast.Args(Toast.Action.ERROR, message = throwable.message)))
        }) {
            // Persisting comes first; if it throws, the load step never runs.
            producePersist()
            produceLoad()
        }
}
