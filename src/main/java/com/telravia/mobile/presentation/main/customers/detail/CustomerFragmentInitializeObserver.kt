/*
 * Shows the content, the loading indicator or the retry panel of a customer detail screen,
 * depending on an observed state value. Both observers cast the value first, so registering one on
 * a stream of another type throws ClassCastException. LoadingStateObserver works out visibility
 * from the LoadingState subtype, while InitializeStateObserver copies flags that InitializeState
 * already holds.
 */
package com.telravia.mobile.presentation.main.customers.detail

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.telravia.mobile.databinding.ItemLoadingBinding
import com.telravia.mobile.databinding.ViewRetryBinding
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM.InitializeState

/**
 * Being a fun interface over Observer<Any> lets both observers be passed wherever an Observer of
 * any value type is expected.
 */
fun interface CustomerFragmentInitializeObserver : Observer<Any> {
    class LoadingStateObserver(
        private val mainView: NestedScrollView,
        private val progressBinding: ItemLoadingBinding,
        private val retryBinding: ViewRetryBinding
    ) : CustomerFragmentInitializeObserver {
        override fun onChanged(value: Any) {
            value as CustomerVM.LoadingState
            // Each view is visible only for its matching subtype; for example, Loading shows the
            // progress view and hides the main and retry views.
            mainView.isVisible = value is CustomerVM.LoadingState.Loaded
            progressBinding.rootView.isVisible = value is CustomerVM.LoadingState.Loading
            retryBinding.rootView.isVisible = value is CustomerVM.LoadingState.Error
            // The text becomes null unless the state is Error with a throwable, so an old message
            // is cleared on every other state.
            retryBinding.tvRetryDescription.text =
                (value as? CustomerVM.LoadingState.Error)?.throwable?.let { it.toErrorMessage() }
        }
    }

    class InitializeStateObserver(
        private val mainView: NestedScrollView,
        private val progressBinding: ItemLoadingBinding,
        private val retryBinding: ViewRetryBinding
    ) : CustomerFragmentInitializeObserver {
        override fun onChanged(value: Any) {
            // This observer decides nothing itself; any combination of the three flags, including
            // several true at once, is applied exactly as given.
            value as InitializeState
            mainView.isVisible = value.isMainViewVisible
            progressBinding.rootView.isVisible = value.isInitializeLoadingIndicatorVisible
            retryBinding.rootView
                .isVisible = value.isRetryInitializeControlVisible
            retryBinding.tvRetryDescription.text = value.retryInitializeDescription
        }
    }
}
