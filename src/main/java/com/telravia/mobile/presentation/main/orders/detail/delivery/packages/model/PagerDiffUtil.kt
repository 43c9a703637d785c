package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs the tabs of the delivery packages pager: a tab stays the same while it shows the same kind
 * (package or the new-package template) of the same package (its uuid); any changed field redraws it.
 */
class PagerDiffUtil(
    private val oldItems: List<PackageTabModel>,
    private val newItems: List<PackageTabModel>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return old::class == new::class && old.pack.uuid == new.pack.uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
