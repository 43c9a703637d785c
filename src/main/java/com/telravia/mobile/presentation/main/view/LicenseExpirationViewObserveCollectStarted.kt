/*
 * Ties a LicenseExpirationView to a flow of license states for the span of a lifecycle. A second
 * overload stores the view model and fragment manager first, so setState can build the
 * description.
 */
package com.telravia.mobile.presentation.main.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.FragmentManager
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM.LicenseExpirationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun LicenseExpirationView.observeViewModel(
    lifecycleOwner: LifecycleOwner,
    flows: Flow<*>
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flows.collect {
                // A null item or a LicenseExpirationState passes the cast, and null hides the
                // view. An item of any other type throws ClassCastException inside the collector.
                val state = it as LicenseExpirationState?
                setLicenseExpirationState(state)
            }
        }
    }
}

/** Follows [model]'s state while [lifecycleOwner] is started; the support link opens through [fragmentManager]. */
fun LicenseExpirationView.observeViewModel(
    lifecycleOwner: LifecycleOwner,
    model: LicenseExpirationVM,
    fragmentManager: FragmentManager?,
) {
    this.fragmentManager = fragmentManager
    licenseExpirationVMModel = model
    observeViewModel(lifecycleOwner, model.stateFlow)
}
