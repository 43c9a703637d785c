/*
 * Backs the locked-feature dialog. Its Args come from the saved state, isApplyButtonVisible
 * decides whether the plan switch is offered, and the model emits two events: onNavigateUp to
 * close and onShowToastEvent to report an error. switchTariffToPro runs the request in
 * viewModelScope, so the request stops when the model is cleared. Success goes through exit, while
 * a failure is logged before its toast. The companion holds a News entry for each locked feature.
 */
package com.telravia.mobile.presentation.main.onboarding

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AccountDataRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.model.ui.News
import com.telravia.mobile.presentation.analytics.AnalyticsSceneHelper
import com.telravia.mobile.presentation.app.toast.Toast
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * A feature of a paid plan the account lacks: what the feature does and, for an administrator,
 * the offer to switch the account to the Pro plan. The switch is the CRM's to grant: a refusal
 * shows as an error and the dialog stays.
 */
class LockedFeatureVM(
    private val meRepository: MeRepository,
    private val accountDataRepository: AccountDataRepository,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val analyticsSceneHelper: AnalyticsSceneHelper,
    handle: SavedStateHandle,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel() {

    /**
     * getOrThrow fails while the model is made if the saved state has no "args" entry, so the
     * screen must be opened with its Args under that key.
     */
    val args: Args = handle.getOrThrow("args")

    /** Only an administrator may change the account's plan; others are told to ask one. */
    val isApplyButtonVisible: Boolean
        get() = meRepository.meFlow.value?.isAdmin == true

    /**
     * The mutable holders stay private and only read-only LiveData is exposed, so only this model
     * posts navigation and toast events.
     */
    private val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp: LiveData<Event<Unit>> = navigateUp

    private val showToastEvent = MutableLiveData<Event<Toast.Args>>()
    val onShowToastEvent: LiveData<Event<Toast.Args>> = showToastEvent

    /**
     * Setting value must happen on the main thread; switchTariffToPro calls this from
     * viewModelScope, whose coroutines run on the main dispatcher.
     */
    fun exit() {
        navigateUp.value = Event(Unit)
    }

    fun switchTariffToPro() {
        viewModelScope.launch {
            try {
                accountDataRepository.switchTariffToPro()
                // Reached only when the switch returns without throwing, so the dialog closes on
                // success alone.
                exit()
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                // The message is the exception's own and may be null.
                showToastEvent.value = Event(Toast.Args(Toast.Action.ERROR, message = e.message))
            }
        }
    }

    @Parcelize
    class Args(
        val requestKey: String,
        val newsSource: News,
    ) : Parcelable

    companion object {
        /**
         * Each entry shows the lock icon and asks for the Pro plan. The entries differ only in
         * title and description, and both overdue-dialog entries share one title.
         */
        val LOCKED_FEATURE_DELIVERY_ROUTE = lockedFeature(R.string.more_locked_feature_delivery_route_title, R.string.more_locked_feature_delivery_route_description)
        val LOCKED_FEATURE_TASKS_TAGGING = lockedFeature(R.string.more_locked_feature_tasks_tagging_title, R.string.locked_feature_tasks_tagging_tariff_required)
        val LOCKED_FEATURE_TASKS_COMMENTS = lockedFeature(R.string.more_locked_feature_tasks_comments_title, R.string.more_locked_feature_tasks_comments_description)
        val LOCKED_FEATURE_CALLS_TAGGING = lockedFeature(R.string.more_locked_feature_calls_tagging_title, R.string.locked_feature_calls_tagging_tariff_required)
        val LOCKED_FEATURE_CALLS_TRANSCRIPTION = lockedFeature(R.string.more_locked_feature_calls_transcription_title, R.string.locked_feature_calls_transcription_tariff_required)
        val LOCKED_FEATURE_QR_CODE = lockedFeature(R.string.more_locked_feature_qr_code_title, R.string.more_locked_feature_qr_code_description)
        val LOCKED_FEATURE_OVERDUE_DIALOGS_CHANNELS = lockedFeature(R.string.more_locked_feature_overdue_dialogs_title, R.string.more_locked_feature_overdue_dialogs_channels_description)
        val LOCKED_FEATURE_OVERDUE_DIALOGS_USERS = lockedFeature(R.string.more_locked_feature_overdue_dialogs_title, R.string.more_locked_feature_overdue_dialogs_users_description)

        private fun lockedFeature(titleResId: Int, descriptionResId: Int) =
            News(R.drawable.ic_lock, titleResId, descriptionResId, isProTariffRequired = true)
    }
}
