/*
 * Holds the onboarding dialog's Args, read from the saved state under "args" with getOrThrow. It
 * turns exit requests into one-shot navigate-up events. Its companion supplies two preset
 * Onboarding values that callers can place in Args.
 */
package com.telravia.mobile.presentation.main.onboarding

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.mobile.R
import com.telravia.mobile.model.ui.News
import com.telravia.mobile.model.ui.Onboarding
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class OnboardingVM(handle: SavedStateHandle) : ViewModel() {

    val args: Args = handle.getOrThrow("args")

    private val navigateUp = MutableLiveData<Event<Unit>>()
    /**
     * This is the same object as navigateUp, so observers receive every Event that exit posts.
     */
    val onNavigateUp = navigateUp

    fun exit() {
        viewModelScope.launch { navigateUp.call() }
    }

    /**
     * Args is Parcelable so that it can be stored in the saved-state bundle that handle reads
     * from.
     */
    @Parcelize
    data class Args(
        val requestKey: String,
        val onboarding: Onboarding,
    ) : Parcelable

    companion object {

        val FEATURE_DELIVERY_ROUTE = Onboarding(
            News(
                iconResId = R.drawable.img_onboarding_delivery_route,
                titleResId = R.string.onboarding_delivery_route_title,
                descriptionResId = R.string.onboarding_delivery_route_description,
            ),
            btnTextResId = R.string.news_exit,
        )

        /**
         * FEATURE_CALLS has a null title, so the dialog hides its title view for it.
         */
        val FEATURE_CALLS = Onboarding(
            News(
                iconResId = R.drawable.img_onboarding_calls,
                titleResId = null,
                descriptionResId = R.string.calls_onboarding_description,
            ),
            btnTextResId = R.string.news_exit,
        )
    }
}
