package com.telravia.mobile.presentation.main.communications.edit.waba

import android.os.Bundle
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
    private val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase), FragmentResultGenericListener<RequestKey> {

    private val args: Args = handle.getOrThrow("KEY_ARGS")
    /**
     * Null when there is no customer. Phones without a number are dropped.
     */
    private val phoneNumbersCustomer = args.customer?.phones?.node?.mapNotNullTo(ArrayList<String>()) { it.number }
    /**
     * Empty when there is no order. Missing phones are skipped.
     */
    val phoneNumbersOrder = listOfNotNull(args.order?.phone, args.order?.additionalPhone)
    val isRecipientProvided = args.recipient != null

    private val _isSendingLiveData = handle.getLiveData("STATE_IS_SENDING", false)
    val isSendingLiveData = _isSendingLiveData

    private val _stateTemplateLiveData = handle.getLiveData<MGMessageTemplate?>("STATE_CURRENT_TEMPLATE", null)
    val stateTemplateLiveData = _stateTemplateLiveData

    /**
     * The cast makes the LiveData hold the TemplatePreviewState base type rather than only Empty.
     */
    private val _stateTemplatePreviewLiveData = handle
        .getLiveData("STATE_TEMPLATE_PREVIEW", TemplatePreviewState.Empty as TemplatePreviewState)
    val stateTemplatePreviewLiveData = _stateTemplatePreviewLiveData

    /**
     * SavedStateHandle uses args.recipient only when no saved value exists, so a restored
     * recipient wins over the argument.
     */
    private val _recipientLiveData = handle.getLiveData<String?>("STATE_CURRENT_RECIPIENT", args.recipient)
    val recipientLiveData = _recipientLiveData

    val templateListNavDelegate = InfoBannerNavDelegate()

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.SelectTemplate -> {
                // Only the first selected Extra is used. A missing, empty or payload-less result
                // yields null, and a payload of another type throws.
                val template = result.getParcelableArrayList<Extra>("result")
                    ?.firstOrNull()?.payload as MGMessageTemplate?

                _stateTemplateLiveData.value = template

                if (template != null) {
                    launchWithExceptionHandler(
                        producePersist = mapTemplateSource(template),
                        produceLoad = previewTemplateBlock(template),
                    )
                } else {
                    // Clearing the selection also resets the preview, so a stale preview never
                    // shows without a template.
                    _stateTemplatePreviewLiveData.value = TemplatePreviewState.Empty
                }
            }
            else -> {}
        }
    }

    /**
     * Returns the field unchanged. Null also shows an error toast naming the field, so callers can
     * simply stop on null.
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
        coroutineScope {
            _isSendingLiveData.value = true
            // Keeps the sending indicator visible for at least 400 ms
            val delayJob = async { delay(400L) }
            val deferred = async { sendJob(customerId, templateId, recipient, orderId) }
            // Waits for both jobs, so the sending indicator stays up at least 400 ms even when the
            // send returns sooner.
            listOf(delayJob, deferred).awaitAll()
            _isSendingLiveData.value = false

            // Both jobs have already finished here, so this await returns the send result without
            // suspending.
            if (deferred.await()) {
                val sourcePage = args.sourcePage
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
                // The empty Bundle is posted before navigating up, so the caller receives it as a
                // success signal under args.requestKey.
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
}
