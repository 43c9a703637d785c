package com.telravia.mobile.presentation.main.more.delegate

import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The developer mode of the More tab: taps on the version turn it on; [isDevModeEnabledFlow] tells
 * the tab to show the developer options. It lasts until the dev-mode repository is built anew.
 */
class DevModeDelegate(
    private val devModeRepository: DevModeRepository,
    private val viewModel: BaseViewModel,
) {
    val isDevModeEnabledFlow: StateFlow<Boolean>
        get() = devModeRepository.isDevModeEnabledFlow

    private var versionClicks = 0

    /** The [TAPS_TO_ENABLE]th tap on the version turns the developer mode on; later taps do nothing. */
    fun onVersionClick() {
        if (devModeRepository.isDevModeEnabled()) return
        versionClicks++
        if (versionClicks >= TAPS_TO_ENABLE) {
            versionClicks = 0
            devModeRepository.isDevModeEnabledFlow.value = true
            viewModel.showToastEvent.value = Event(
                Toast.Args(Toast.Action.SUCCESS, null, App.APPLICATION.getString(R.string.dev_mode_label))
            )
        }
    }

    companion object {
        const val TAPS_TO_ENABLE = 7
    }
}
