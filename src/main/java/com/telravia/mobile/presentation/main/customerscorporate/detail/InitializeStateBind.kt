package com.telravia.mobile.presentation.main.customerscorporate.detail

import android.view.View
import androidx.core.view.isVisible
import com.telravia.mobile.databinding.ViewRetryBinding

/**
 * Shows the corporate customer card's first load: the card itself, the progress while it loads,
 * or the retry block with its description when the load failed. No state yet leaves the views as
 * they are.
 */
fun CustomerCorporateVM.InitializeState?.bind(content: View, progress: View, retry: ViewRetryBinding) {
    if (this == null) return
    content.isVisible = isMainViewVisible
    progress.isVisible = isInitializeLoadingIndicatorVisible
    retry.root.isVisible = isRetryInitializeControlVisible
    retry.tvRetryDescription.text = retryInitializeDescription
}
