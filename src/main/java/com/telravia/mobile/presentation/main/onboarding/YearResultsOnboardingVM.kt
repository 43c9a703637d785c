/*
 * Holds the arguments of the year-results onboarding dialog and turns its exit requests into a
 * one-shot navigate-up event. The fragment reads args to fill its views and observes onNavigateUp
 * to dismiss itself.
 */
package com.telravia.mobile.presentation.main.onboarding

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.getOrThrow
import com.telravia.core.call
import com.telravia.mobile.R
import com.telravia.mobile.model.ui.News
import com.telravia.mobile.model.ui.Onboarding
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class YearResultsOnboardingVM(
    handle: SavedStateHandle,
) : ViewModel() {

    companion object {
        /**
         * Fixed content (icon, title, description and button text) that callers can pass as
         * Args.onboarding.
         */
        val YEAR_RESULTS = Onboarding(
            News(
                iconResId = R.drawable.img_year_results_birthday,
                titleResId = R.string.year_results_2024_onboarding_title,
                descriptionResId = R.string.year_results_2024_onboarding_description
            ),
            btnTextResId = R.string.btn_year_results_2024_onboarding
        )
    }

    /**
     * Read from the saved state under the "args" key, so the values survive process recreation.
     */
    val args = handle.getOrThrow<Args>("args")

    val navigateUp = MutableLiveData<Event<Unit>>()
    /**
     * Same object as navigateUp, exposed under the name the fragment observes.
     */
    val onNavigateUp = navigateUp

    fun exit() {
        viewModelScope.launch {
            navigateUp.call()
        }
    }

    @Parcelize
    class Args(
        val requestKey: String,
        val onboarding: Onboarding,
    ) : Parcelable
}
