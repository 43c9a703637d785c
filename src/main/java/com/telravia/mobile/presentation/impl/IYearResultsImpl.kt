package com.telravia.mobile.presentation.impl

import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.domain.repository.YearResultsRepository
import com.telravia.mobile.model.statistics.AggregatedStatistics
import com.telravia.mobile.presentation.main.MainActivity
import com.telravia.mobile.presentation.main.onboarding.YearResultsOnboardingDialogFragment
import com.telravia.mobile.presentation.main.onboarding.YearResultsOnboardingVM
import com.telravia.mobile.presentation.main.promo.YearResultsDialogFragment
import com.telravia.mobile.repository.YearResultsRepositoryImpl

/**
 * Opens the year-results screens: the one-time onboarding on the main screen and the results
 * themselves from the More tab.
 */
class IYearResultsImpl(val yearResultsRepository: YearResultsRepository) {

    /**
     * Shown once, and only on a tab root, never above a pushed screen. The flag is written right
     * after showing, so a quick dismissal still counts as seen.
     */
    fun showOnboarding(activity: MainActivity) {
        if (!activity.isBackStackEmpty) return
        val preferences = (yearResultsRepository as YearResultsRepositoryImpl).settingsSharedPreferences
        if (preferences.getBoolean(KEY_SHOWED, false)) return
        val fragment = YearResultsOnboardingDialogFragment()
        fragment.arguments = bundleOf(
            "args" to YearResultsOnboardingVM.Args(REQUEST_KEY_ONBOARDING, YearResultsOnboardingVM.YEAR_RESULTS)
        )
        fragment.show(activity.supportFragmentManager, null)
        preferences.edit { putBoolean(KEY_SHOWED, true) }
    }

    fun navigateToYearResults(fragment: Fragment, statistics: AggregatedStatistics) {
        YearResultsDialogFragment().apply { arguments = bundleOf("KEY_AGGREGATED_STATISTICS" to statistics) }
            .show(fragment.childFragmentManager, null)
    }

    /** The More tab's year results banner was closed. */
    fun closeBanner() {
        yearResultsRepository.closeBanner()
    }

    private companion object {
        const val KEY_SHOWED = "KEY_YEAR_RESULTS_2024_SHOWED"
        const val REQUEST_KEY_ONBOARDING = "YEAR_RESULTS_ONBOARDING"
    }
}
