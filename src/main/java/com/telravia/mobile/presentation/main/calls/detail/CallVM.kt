/*
 * Loads one telephony call by the id stored in the saved-state handle and publishes loading, error
 * or success through a state flow. One-shot order-navigation, add-tag and locked-feature events go
 * out through LiveData. Creating the object runs initialize, and later retries run it again: it
 * sets InProgress, loads tags through the tagging delegate, fetches the call, builds the record
 * address from the settings host, then decides on the transcription tip. The loaded call and
 * record address stay in fields that the click handlers read, so navigation and download do
 * nothing until a load has set them. Remote-config flags decide tagging availability and whether
 * the tip is shown.
 */
package com.telravia.mobile.presentation.main.calls.detail

import com.telravia.mobile.domain.repository.getSettings
import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.ILockedFeatures
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CallsRepository
import com.telravia.mobile.domain.repository.FileRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM
import com.telravia.mobile.presentation.main.tags.TaggingDelegate
import com.telravia.mobile.presentation.main.tags.TaggingDelegateMainVM
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

class CallVM(
    private val callsRepository: CallsRepository,
    private val application: Application,
    private val settingsRepository: SettingsRepository,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    taggingDelegateFactory: TaggingDelegate.Factory,
    private val fileRepository: FileRepository,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : TaggingDelegateMainVM(logExceptionUseCase) {

    /**
     * InProgress lasts until a load finishes, Error carries whatever initialize's block threw, and
     * Success carries the loaded call together with the tip flag.
     */
    sealed class ScreenUIState {
        data object InProgress : ScreenUIState()
        data class Error(val exception: Throwable) : ScreenUIState()
        data class Success(
            val telephonyCall: TelephonyCall.Set1,
            val showTelephonyTranscriptionTip: Boolean,
        ) : ScreenUIState()
    }

    @Parcelize
    data class Args(val callId: String, val type: CallType?) : Parcelable

    /**
     * Args must be stored under this key when the view model is created; the tagging delegate and
     * the call fetch both use its callId.
     */
    private val args = handle.getOrThrow<Args>("KEY_ARGS_CALL_VM")

    val _screenUIState = MutableStateFlow<ScreenUIState>(ScreenUIState.InProgress)
    val screenUIState: StateFlow<ScreenUIState> = _screenUIState

    val navigateToOrderEvent = MutableLiveData<Event<OrderVM.Args>>()
    val onNavigateToOrderEvent: LiveData<Event<OrderVM.Args>> = navigateToOrderEvent

    private val _onAddTagEvent = MutableLiveData<Event<PickTagLinkVM.Args>>()
    val onAddTagEvent: LiveData<Event<PickTagLinkVM.Args>> = _onAddTagEvent

    private val _onShowLockedFeatureDialogEvent = MutableLiveData<Event<Pair<String, ILockedFeatures.Type>>>()
    val onShowLockedFeatureDialogEvent: LiveData<Event<Pair<String, ILockedFeatures.Type>>> =
        _onShowLockedFeatureDialogEvent

    /**
     * Lazy, so the delegate is first built when initialize's coroutine calls loadTags. Its
     * availability lambda reads the config flags when the delegate calls it, not once at creation.
     */
    val taggingDelegate by lazy {
        taggingDelegateFactory.create(
            viewModel = this,
            handle = handle,
            isMeActionGrantedUseCase = isMeActionGrantedUseCase,
            taggableIdProvider = { args.callId },
            taggingAvailabilityProvider = {
                if (isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isTelephonyTaggingAvailable)) {
                    // Example: tagging is enabled but the tariff flag is off, so the delegate gets
                    // TariffRequired with the tagging locked-feature request key and type.
                    if (isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isTelephonyTaggingTariffCompatible)) {
                        TaggingDelegate.TaggingAvailability.Available
                    } else {
                        TaggingDelegate.TaggingAvailability.TariffRequired(
                            R.string.locked_feature_calls_tagging_tariff_required,
                            "KEY_REQUEST_LOCKED_FEATURE_CALLS_TAGGING" to ILockedFeatures.Type.LOCKED_FEATURE_CALLS_TAGGING,
                        )
                    }
                } else {
                    TaggingDelegate.TaggingAvailability.Unavailable
                }
            },
        )
    }

    /**
     * Holds the call from the last successful fetch; a retry whose fetch throws leaves the earlier
     * value here.
     */
    private var telephonyCall: TelephonyCall.Set1? = null

    /**
     * Set only when a loaded call has a record address; otherwise it stays null and the
     * no-argument download does nothing.
     */
    var validCallUrl: String? = null
        private set

    init {
        initialize()
    }

    /** Loads the call (again, after an error): tags first, then the call and its record address. */
    fun initialize() {
        _screenUIState.value = ScreenUIState.InProgress
        launchWithExceptionHandler({ throwable ->
            _screenUIState.value = ScreenUIState.Error(throwable)
        }) {
            // Tags load before the call, so a failure here skips the fetch and the handler turns
            // the state into Error.
            taggingDelegate.loadTags()
            telephonyCall = callsRepository.callSet1(args.callId)
            val recordUrl = telephonyCall?.recordUrl
            if (recordUrl != null) {
                val settings = settingsRepository.getSettings()
                // The record path is appended straight after the host, with no separator added
                // between them.
                validCallUrl = "https://${settings?.host}$recordUrl"
            }
            // The tip check suspends on config and repository queries, so Success is only
            // published after it returns.
            val showTip = showTelephonyTranscriptionTip(telephonyCall!!)
            _screenUIState.value = ScreenUIState.Success(telephonyCall!!, showTip)
        }
    }

    /**
     * True only when every check passes: transcription is available and tariff-compatible, the
     * transcript is empty, the tip was not hidden, and transcription is not already enabled. The
     * checks short-circuit, so the repository is only queried when both flags pass.
     */
    private suspend fun showTelephonyTranscriptionTip(telephonyCall: TelephonyCall.Set1): Boolean {
        // Empty means no status and a structure that is null or empty; a call with any status
        // counts as non-empty even without a structure.
        val isTranscriptEmpty: Boolean = telephonyCall.transcriptStatus == null &&
                (telephonyCall.transcriptStructure?.isEmpty() != false)
        val isTelephonyTranscriptionAvailable =
            isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isTelephonyTranscriptionAvailable)

        return isTelephonyTranscriptionAvailable &&
                isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isTelephonyTranscriptionTariffCompatible) &&
                isTranscriptEmpty &&
                !callsRepository.isTipTranscriptionHidden() &&
                !callsRepository.isTelephonyTranscriptionEnabled()
    }

    /**
     * Publishes the delegate's pick-tag arguments for the fragment to open the add-tag screen.
     */
    override fun onNavigateAddTagFragment(args: PickTagLinkVM.Args) {
        _onAddTagEvent.set(args)
    }

    /**
     * Shares one event stream with the transcription premium click below; the request key tells
     * the two dialogs apart.
     */
    override fun onNavigateLockedFeatureDialog(requestKeyAndFeatureType: Pair<String, ILockedFeatures.Type>) {
        _onShowLockedFeatureDialogEvent.set(requestKeyAndFeatureType)
    }

    /**
     * Shows a loading toast, then a success toast naming the returned URI. A random UUID in the
     * file name gives each download its own file, so repeated downloads never overwrite each
     * other.
     */
    fun downloadRecordCall(recordUrl: String) {
        launchWithExceptionHandler {
            showToastEvent.value = Event(Toast.Args.create(Toast.Action.LOAD, App.APPLICATION.getString(R.string.toast_action_in_progress)))
            val saveFileName = "record_${UUID.randomUUID()}.mp3"
            val uriString = fileRepository.downloadFileToDownloads(recordUrl, saveFileName)
            showToastEvent.value = Event(Toast.Args.success("$uriString downloaded to Downloads"))
        }
    }

    /** The tip about call transcription is closed for good. */
    fun onTipTranscriptionHideClick() {
        callsRepository.hideTipTranscription()
    }

    /** The call's record goes to Downloads; a call without a record has nothing to download. */
    fun downloadRecordCall() {
        validCallUrl?.let { downloadRecordCall(it) }
    }

    /** The order of the call is opened in the order screen; a call without an order opens nothing. */
    fun navigateToOrder() {
        // Returns without navigating when no call is loaded yet or the call has no order; the
        // customer id may still be null.
        val orderId = telephonyCall?.order?.id ?: return
        navigateToOrderEvent.set(OrderVM.Args(orderId, telephonyCall?.customer?.id, "KEY_REQUEST_CALL_ORDER"))
    }

    /** The order's icon on the call card. */
    fun onOrderIdClick() = navigateToOrder()

    /** The close button of the transcription tip: the tip is not shown again. */
    fun onTelephonyTranscriptionTipCloseClick() = onTipTranscriptionHideClick()

    /** Transcription needs another tariff: the locked-feature dialog explains it. */
    fun onTelephonyTranscriptionPremiumClick() {
        _onShowLockedFeatureDialogEvent.set(
            "KEY_REQUEST_LOCKED_FEATURE_CALLS_TRANSCRIPTION" to ILockedFeatures.Type.LOCKED_FEATURE_CALLS_TRANSCRIPTION
        )
    }
}
