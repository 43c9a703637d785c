/*
 * Shows a feature's onboarding dialog at most once for each preference flag. Each type maps to its
 * own boolean in the settings preferences, the dialog is shown only while that flag is false, and
 * the flag is then written as true.
 */
package com.telravia.mobile.presentation.impl

import com.telravia.mobile.presentation.app.utils.show
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.telravia.mobile.domain.IOnboardingFeatures
import com.telravia.mobile.presentation.main.onboarding.OnboardingDialogFragment
import com.telravia.mobile.presentation.main.onboarding.OnboardingVM

class IOnboardingImpl(
    private val settingsSharedPreferences: SharedPreferences
) : IOnboardingFeatures {
    fun showOnboardingDialog(
        childFragmentManager: FragmentManager,
        requestKey: String,
        type: IOnboardingFeatures.Type
    ) {
        // Each type has a separate flag, so showing the calls onboarding leaves the delivery route
        // one still pending.
        val prefferenceKey = when (type) {
            IOnboardingFeatures.Type.CALLS -> "KEY_CALLS_ONBOARDING_SHOWED"
            IOnboardingFeatures.Type.DELIVERY_ROUTE -> "KEY_DELIVERY_ROUTE_LANDING_SHOWED"
        }

        // A missing key reads as false, so on first use the dialog is shown.
        if (!settingsSharedPreferences.getBoolean(prefferenceKey, false)) {
            val fragment = OnboardingDialogFragment()
            fragment.arguments = bundleOf(
                "args" to OnboardingVM.Args(
                    requestKey,
                    when (type) {
                        IOnboardingFeatures.Type.CALLS -> OnboardingVM.FEATURE_CALLS
                        IOnboardingFeatures.Type.DELIVERY_ROUTE -> OnboardingVM.FEATURE_DELIVERY_ROUTE
                    }
                )
            )
            childFragmentManager.show(fragment)

            // commit = true writes synchronously, so a call made straight after already sees true
            // and skips the dialog.
            settingsSharedPreferences.edit(commit = true) { putBoolean(prefferenceKey, true) }
        }
    }
}
