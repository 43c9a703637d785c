package com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager

import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Keeps the pages clear of the tab strip of [pager]'s parent: the pager's top padding follows the
 * part of the strip's height that lies over the pager. A strip laid out above the pager (as in the
 * vertical layout of this screen) overlaps nothing, so the padding is 0; so it is while the strip
 * is hidden or [tabs] is empty. Called once the views are laid out, so the heights are known.
 */
internal fun syncPagerTopPadding(pager: ViewPager2, tabs: List<OrdersFilterTypeTab>) {
    val header = (pager.parent as? ViewGroup)?.children?.firstOrNull { it is TabLayout }
    val overlap = if (header == null || !header.isVisible || tabs.isEmpty()) 0 else header.bottom - pager.top
    pager.updatePadding(top = overlap.coerceAtLeast(0))
}
