package com.telravia.mobile.presentation.impl

import com.telravia.mobile.presentation.app.utils.show
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import com.telravia.mobile.presentation.main.MainActivity
import com.telravia.mobile.domain.repository.V11PromoRepository
import com.telravia.mobile.presentation.main.promo.V11PromoDialogFragment
import com.telravia.mobile.repository.V11PromoRepositoryImpl

class IV11PromoImpl(
    private val v11PromoRepository: V11PromoRepository
) {
    fun showV11Promo(childFragmentManager: FragmentManager) {
        // Shows on every call, with no flag check here. The shown flag is then saved with apply,
        // asynchronously.
        childFragmentManager.show(V11PromoDialogFragment())
        (v11PromoRepository as V11PromoRepositoryImpl).settingsSharedPreferences.edit {
            putBoolean("KEY_V11_PROMO_ONBOARDING_SHOWN", true)
        }
    }

    /** The More tab's promo banner was closed. */
    fun closeBanner() {
        v11PromoRepository.closeBanner()
    }

    // On the main screen the promo goes over the shown screen; with none shown it is skipped.
    fun showOnboarding(activity: MainActivity) {
        activity.currentFragment?.childFragmentManager?.let { showV11Promo(it) }
    }
}
