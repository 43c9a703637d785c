package com.telravia.mobile.presentation.main.orders.detail

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.google.android.material.tabs.TabLayout
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderBinding
import com.telravia.mobile.databinding.FragmentOrderScrollablePartBinding
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener
import java.lang.ref.WeakReference

/**
 * The section tabs above the order: one tab per section of the scrollable part. A tap scrolls to
 * its section; scrolling selects the tab of the section at the top. Sections that are hidden have
 * no tab.
 */
class OrderTabsHelper(
    val fragment: OrderFragment,
    private val wrapperBinding: FragmentOrderBinding,
    private val binding: FragmentOrderScrollablePartBinding,
) {

    /** Set while a tap scrolls, so the scroll listener does not move the selection meanwhile. */
    private var isScrollingToTab = false

    /** Where the scroll started by a tap should end. */
    private var scrollTarget = 0

    private val customTabs: List<CustomTab> by lazy {
        val context = fragment.requireContext()
        listOf(
            CustomTab(context.getString(R.string.order_tab_main), 0, R.id.vOrderMain, 0, binding.vOrderMain),
            CustomTab(context.getString(R.string.order_tab_customer), 1, R.id.vOrderCustomer, 0, binding.vOrderCustomer),
            CustomTab(context.getString(R.string.order_tab_loyalty), 2, R.id.vOrderLoyalty, 0, binding.vOrderLoyalty),
            CustomTab(context.getString(R.string.order_tab_shipment), 3, R.id.vOrderStorage, 0, binding.vOrderStorage),
            CustomTab(context.getString(R.string.order_tab_delivery), 4, R.id.vOrderDelivery, 0, binding.vOrderDelivery),
            CustomTab(context.getString(R.string.order_content), 5, R.id.vOrderContent, 0, binding.vOrderContent),
            CustomTab(context.getString(R.string.order_tab_payment), 6, R.id.vOrderPayment, 0, binding.vOrderPayment),
            CustomTab(
                context.getString(R.string.order_tab_communications), 7, R.id.vOrderCommunications, 0,
                binding.vOrderCommunications,
            ),
            CustomTab(context.getString(R.string.comment), 8, R.id.vOrderComment, 0, binding.vOrderComment),
        ).sortedBy { it.order }
    }

    fun setupView() {
        updateTabs()
    }

    fun setupObservers() {
        wrapperBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            // A tap on the tab already selected still brings its section back into view.
            override fun onTabReselected(tab: TabLayout.Tab) {
                (tab.tag as? CustomTab)?.let(::goToCustomTabView)
            }
        })
        binding.root.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (isScrollingToTab) {
                if (reachedScrollTarget(scrollY)) isScrollingToTab = false
            } else {
                selectTabAt(scrollY)
            }
        })
    }

    /** Rebuilds the tabs for the sections now shown; the order's data decides which are. */
    fun updateTabs() {
        val tabs = wrapperBinding.tabs
        tabs.removeAllTabs()
        customTabs.filter { it.view.isVisible }.forEach { customTab ->
            val tab = tabs.newTab().setText(customTab.title).setTag(customTab)
            if (customTab.icon != 0) tab.setIcon(customTab.icon)
            tab.view.setOnClickListener(TagClickListener(this, 6, customTab))
            customTab.tab = WeakReference(tab)
            tabs.addTab(tab, false)
        }
        selectTabAt(binding.root.scrollY)
    }

    /**
     * Scrolls the order so that the tab's section starts at the top, and selects the tab (a selected tab is not
     * selected again: that reports a reselection, which comes back here).
     */
    fun goToCustomTabView(customTab: CustomTab) {
        (customTab.tab.get() as TabLayout.Tab?)?.takeUnless { it.isSelected }?.select()
        scrollTarget = customTab.view.top
        isScrollingToTab = !reachedScrollTarget(binding.root.scrollY)
        binding.root.smoothScrollTo(0, scrollTarget)
    }

    private fun selectTabAt(scrollY: Int) {
        val current = customTabs.lastOrNull { it.view.isVisible && it.view.top <= scrollY }
            ?: customTabs.firstOrNull { it.view.isVisible }
            ?: return
        val tab = current.tab.get() as TabLayout.Tab? ?: return
        if (!tab.isSelected) tab.select()
    }

    private fun reachedScrollTarget(scrollY: Int): Boolean =
        scrollY == scrollTarget ||
            !binding.root.canScrollVertically(if (scrollTarget > scrollY) 1 else -1)
}
