package com.telravia.mobile.presentation.app.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ViewRetryBinding
import com.telravia.mobile.presentation.app.item.RetryItem

/**
 * The error row (view_retry): the error text and a retry button. A full-screen error fills the
 * list's height; otherwise the row takes only the room it needs.
 */
object RetryItemViewBinder : ViewBindingViewBinder<RetryItem, ViewRetryBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ViewRetryBinding.inflate(inflater, parent, false)

    override fun bind(binding: ViewRetryBinding, item: RetryItem) {
        binding.root.layoutParams = (binding.root.layoutParams ?: RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )).apply {
            height = if (item.isErrorFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.tvRetryDescription.text = item.errorMessage
        binding.btnRetry.setOnClickListener { item.onRetryClick() }
    }

    // A list has at most one error row at each end, so any two are the same row.
    override fun areItemsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean = true

    override fun areContentsTheSame(oldItem: RetryItem, newItem: RetryItem): Boolean =
        oldItem.errorMessage == newItem.errorMessage && oldItem.isErrorFullScreen == newItem.isErrorFullScreen
}
