/*
 * Tracks, for the order shown in the order detail view model, how many letters and SMS were sent
 * and whether template messages are offered, and keeps these values in SavedStateHandle-backed
 * LiveData. Permission and config flags are read once at construction. When the order finishes
 * loading, all three values are fetched at the same time. Results delivered to onFragmentResult
 * refresh only the matching value. onShowCommunications opens the list screen with the RequestKey
 * that onFragmentResult maps back to one of those refreshes.
 */
package com.telravia.mobile.presentation.main.orders.detail.delegates.communications

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.communications.list.CommunicationListFragment
import com.telravia.mobile.presentation.main.communications.list.CommunicationListVM
import com.telravia.mobile.presentation.main.communications.model.CommunicationType
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.parcelize.Parcelize
import com.telravia.mobile.domain.interactor.mg.IsMgEnabledUseCase
import com.telravia.mobile.domain.interactor.WabaMailingAvailableUseCase
import dagger.assisted.AssistedFactory

class OrderCommunicationsDelegate(
    isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    private val communicationsRepository: CommunicationsRepository,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    wabaMailingAvailableUseCase: WabaMailingAvailableUseCase,
    isMgEnabledUseCase: IsMgEnabledUseCase,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val viewModel: OrderVM,
    handle: SavedStateHandle
) : BaseViewModelDelegate(viewModel),
    OrderLoadSaveDelegate.Callback,
    FragmentResultGenericListener<Any?> {

    /**
     * Taken from the owning view model rather than created here, so both use the same menu
     * delegate instance.
     */
    val bottomSheetMenuDelegate: OrderBottomSheetMenuDelegate = viewModel.bottomSheetMenuDelegate

    /**
     * These grants and flags are evaluated once, so a change in them is not seen by this delegate
     * instance.
     */
    val canViewLetters = isMeActionGrantedUseCase.execute(GrantedAction.LETTER_VIEW)
    private val canSendLetters = isMeActionGrantedUseCase.execute(GrantedAction.LETTER_SEND)
    val canViewSMS = isMeActionGrantedUseCase.execute(GrantedAction.SMS_VIEW)
    private val canSendSms = isMeActionGrantedUseCase.execute(GrantedAction.SMS_SEND)
    val isMgEnabled = isMgEnabledUseCase.execute()
    val wabaMailingAvailable = wabaMailingAvailableUseCase.execute()
    val isWabaMarketingBannerEnabled =
        isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isWabaMarketingBannerEnabled)

    val isChatsMarketingBannerEnabled =
        isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isChatsMarketingBannerEnabled)

    // Sending is offered only where the user may send but not view the sent items
    val isSendBtnVisible =
        (!canViewLetters && canSendLetters) || (!canViewSMS && canSendSms)

    /**
     * Stored under this key in the handle, so the last count survives recreation; it stays 0 until
     * the first load completes.
     */
    private val _countEmailsLiveData =
        handle.getLiveData("STATE_COUNT_EMAILS", 0)
    val countEmailsLiveData = _countEmailsLiveData

    private val _countSmsLiveData =
        handle.getLiveData("STATE_COUNT_SMS", 0)
    val countSmsLiveData = _countSmsLiveData

    /**
     * Starts as NotAvailable; TemplatesState is Parcelable so the handle can store it.
     */
    private val _templatesStateLiveData =
        handle.getLiveData<TemplatesState>(
            "STATE_COUNT_TEMPLATES",
            TemplatesState.NotAvailable,
        )
    val templatesStateLiveData = _templatesStateLiveData

    /**
     * Read from the load/save delegate on every access, so each count uses whatever order is
     * current when it runs.
     */
    val order: Order.Set1
        get() = viewModel.loadSaveDelegate.order

    /**
     * Returns 0 without a repository call when the order has no id yet or the user lacks
     * LETTER_VIEW.
     */
    private suspend fun countLetters(): Int {
        val orderId = order.id
        return if (orderId != null && canViewLetters) {
            communicationsRepository.lettersCount(orderId)
        } else {
            0
        }
    }

    /**
     * Returns 0 without a repository call when the order has no id yet or the user lacks SMS_VIEW.
     */
    private suspend fun countSms(): Int {
        val orderId = order.id
        return if (orderId != null && canViewSMS) {
            communicationsRepository.smsCount(orderId)
        } else {
            0
        }
    }

    /**
     * Branches are checked in order. With MG enabled, the template flag true and one phone, the
     * result is Available(count) whatever the banners say. With MG enabled, the flag false, WABA
     * mailing unavailable and the WABA banner on, it is WabaTemplateNotAvailable. With MG
     * disabled, both banners are needed for WabaTemplateAndChatNotAvailable. An order with no
     * phones always gives NotAvailable.
     */
    private suspend fun getTemplatesState(): TemplatesState {
        val hasPhones = order.phoneList.isNotEmpty()
        return if (isMgEnabled && order.orderCommunicationFlags?.mgWriteTemplateMessageAllowed == true && hasPhones) {
            val orderId = order.id
            // An order without an id yields Available(0) instead of a repository call.
            val count = if (orderId == null) 0 else communicationsRepository.mgMessagesCount(orderId)
            TemplatesState.Available(count)
        } else if (!wabaMailingAvailable && isMgEnabled && hasPhones && isWabaMarketingBannerEnabled) {
            TemplatesState.WabaTemplateNotAvailable
        } else if (!wabaMailingAvailable && !isMgEnabled && hasPhones && isWabaMarketingBannerEnabled && isChatsMarketingBannerEnabled) {
            TemplatesState.WabaTemplateAndChatNotAvailable
        } else {
            TemplatesState.NotAvailable
        }
    }

    /**
     * The id guard means an order without an id leaves the saved count as it was instead of
     * resetting it to 0.
     */
    private fun updateLetters() {
        if (order.id != null) {
            launchWithExceptionHandler {
                _countEmailsLiveData.value = countLetters()
            }
        }
    }

    private fun updateSms() {
        if (order.id != null) {
            launchWithExceptionHandler {
                _countSmsLiveData.value = countSms()
            }
        }
    }

    private fun updateTemplatesState() {
        if (order.id != null) {
            launchWithExceptionHandler {
                _templatesStateLiveData.value = getTemplatesState()
            }
        }
    }

    /**
     * All three lookups run concurrently.
     */
    private fun updateCommunications() {
        if (order.id != null) {
            launchWithExceptionHandler {
                val lettersJob = async { countLetters() }
                val smsJob = async { countSms() }
                val mgTemplatesStateJob = async { getTemplatesState() }
                // Only letters and SMS go through awaitAll, and the result is destructured by
                // position, so reordering this list would swap the two counts.
                val jobs = listOf(lettersJob, smsJob)
                val result = jobs.awaitAll()
                val (countEmails, countSms) = result
                // Awaited on its own because its type differs from the Int counts.
                val templatesState = mgTemplatesStateJob.await()

                // Assignments happen only after all three finish, so an exception in any lookup
                // skips every update.
                _countEmailsLiveData.value = countEmails
                _countSmsLiveData.value = countSms
                _templatesStateLiveData.value = templatesState
            }
        }
    }

    /**
     * The request key is cast to RequestKey; each pair of keys triggers a refresh of just one
     * value.
     */
    override fun onFragmentResult(result: Bundle, requestKey: Any?) {
        when (requestKey as RequestKey) {
            RequestKey.VIEW_SENT_EMAILS, RequestKey.VIEW_SENT_EMAILS_UNUSED_A -> updateLetters()

            RequestKey.VIEW_SENT_SMS, RequestKey.VIEW_SENT_SMS_UNUSED_A -> updateSms()

            RequestKey.VIEW_SENT_TEMPLATES, RequestKey.VIEW_SENT_TEMPLATES_UNUSED_A -> updateTemplatesState()
        }
    }

    /**
     * Each completed order load triggers a full refresh of all three values.
     */
    override fun onOrderLoaded() {
        updateCommunications()
    }

    /**
     * The key's name is passed as a string in the args, together with the order converted by
     * toSet2 and the type.
     */
    fun onShowCommunications(type: CommunicationType) {
        val fragment = CommunicationListFragment()

        val requestKey = when (type) {
            CommunicationType.EMAIL -> RequestKey.VIEW_SENT_EMAILS
            CommunicationType.SMS -> RequestKey.VIEW_SENT_SMS
            CommunicationType.MG -> RequestKey.VIEW_SENT_TEMPLATES
        }
        val args =
            CommunicationListVM.Args(requestKey.toString(), order.toSet2(), type)
        fragment.arguments = bundleOf("args" to args)
        viewModel.navigateTo(fragment)
    }

    /**
     * NotAvailable hides templates. The two Waba states cover MG enabled or disabled without WABA
     * mailing. Available carries a count.
     */
    sealed interface TemplatesState : Parcelable {

        @Parcelize
        object NotAvailable : TemplatesState {
        }

        @Parcelize
        object WabaTemplateNotAvailable : TemplatesState {
        }

        @Parcelize
        object WabaTemplateAndChatNotAvailable : TemplatesState {
        }

        /**
         * Holds the MG message count, which is 0 when the order has no id.
         */
        @Parcelize
        data class Available(val count: Int) : TemplatesState
    }

    /**
     * Sent to the list screen as its name; onFragmentResult expects these enum values back.
     */
    enum class RequestKey {
        VIEW_SENT_EMAILS,
        VIEW_SENT_SMS,
        VIEW_SENT_TEMPLATES,
        VIEW_SENT_EMAILS_UNUSED_A,
        VIEW_SENT_SMS_UNUSED_A,
        VIEW_SENT_TEMPLATES_UNUSED_A,
    }

    /**
     * Builds the delegate for one view model; the other constructor arguments come from the
     * graph (ViewModelCImpl's SwitchingProvider).
     */
    @AssistedFactory
    interface Factory {
        /**
         * Only the view model and handle are supplied by the caller; the remaining constructor
         * arguments come from the graph.
         */
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderCommunicationsDelegate
    }
}
