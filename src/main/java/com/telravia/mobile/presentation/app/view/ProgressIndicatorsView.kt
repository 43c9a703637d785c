/*
 * Two stacked progress bars, a full-screen one and a search one, shown one at a time. Showing
 * either bar makes the container visible and hides the other bar. Hiding a bar then calls clear,
 * which collapses the container only when the other bar is hidden too.
 */
package com.telravia.mobile.presentation.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeProgressIndicatorsBinding
import com.telravia.mobile.presentation.main.base.PagingListFragment.ProgressIndicator

class ProgressIndicatorsView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), ProgressIndicator {

    /**
     * Inflating with this view as root attaches the layout's children to it, and bind then finds
     * pbSearch and pbMain among them.
     */
    val binding = MergeProgressIndicatorsBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.merge_progress_indicators, this)
    )

    // Hides the whole view once neither indicator is visible
    fun clear() = with(binding) {
        if (!pbSearch.isVisible && !pbMain.isVisible) {
            isGone = true
        }
    }

    override fun showFullScreenProgress(progress: Boolean) = with(binding) {
        when (progress) {
            true -> {
                // Unqualified isVisible is the container's own property.
                isVisible = true
                pbSearch.isGone = true
                pbMain.isVisible = true
            }

            false -> {
                // The bar must be hidden before clear runs; otherwise clear still sees it visible
                // and leaves the container shown.
                pbMain.isGone = true
                clear()
            }
        }
    }

    fun showSearchProgress(progress: Boolean) = with(binding) {
        when (progress) {
            true -> {
                isVisible = true
                pbSearch.isVisible = true
                pbMain.isGone = true
            }

            false -> {
                pbSearch.isGone = true
                clear()
            }
        }
    }

}
