package com.telravia.mobile.presentation.main.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM.LicenseExpirationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun LicenseExpirationTooltip.observeViewModel(
    lifecycleOwner: LifecycleOwner,
    flows: Flow<*>
) {
    // Collection restarts on every STARTED and is cancelled below it, so a stopped screen gets no
    // updates. Items must be LicenseExpirationState or null, or the cast throws.
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flows.collect {
                val state = it as LicenseExpirationState?
                setLicenseExpirationState(state)
            }
        }
    }
}
