package com.telravia.mobile.presentation.main.chats.bottom.voice

import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl`
import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment
import com.telravia.mobile.presentation.intent.IntentLauncher

/**
 * The Hilt base of the voice message sheet: on attach it gives the sheet the app's IntentLauncher,
 * which opens the app's settings when the microphone permission was refused for good.
 */
abstract class BaseBottomDialogFragment : BottomSheetAnalyticsFragment() {

    /** Set on the first inject() and never reset; the base class fills its own fields first. */
    private var injectedVoiceMessageBottomSheet = false

    override fun inject() {
        super.inject()
        if (!injectedVoiceMessageBottomSheet) {
            injectedVoiceMessageBottomSheet = true
            val fragmentCImpl = generatedComponent() as `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl`
            (this as VoiceMessageBottomSheet).intentLauncher = fragmentCImpl.singletonCImpl.intentLauncherProvider.get() as IntentLauncher
        }
    }
}
