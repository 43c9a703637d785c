/*
 * Hosts the order history as two tabbed pages, built by TaskPagerAdapter from the order id in
 * OrderHistoryPagerVM's args. Swiping is off, so only tab selection switches pages, and the pager
 * opens on its second page.
 */
package com.telravia.mobile.presentation.main.orders.detail.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment
import com.telravia.mobile.databinding.FragmentPagerOrderHistoryBinding
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderHistoryPagerFragment : Hilt_WelcomeFragment(9) {

    /**
     * Assigned in onCreateView and read in onViewCreated.
     */
    private var binding: FragmentPagerOrderHistoryBinding by viewBindings()
    private val model: OrderHistoryPagerVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPagerOrderHistoryBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The adapter gets this fragment as its host and the order id from the view model's
            // saved arguments.
            vpPager.adapter = TaskPagerAdapter(this@OrderHistoryPagerFragment, model.args.orderId)
            // With user input disabled, pages change only through tab selection or code.
            vpPager.isUserInputEnabled = false
            // Index 1 is the page whose tab is titled order_history_tab_all. Passing false jumps
            // straight there without the smooth-scroll animation.
            vpPager.setCurrentItem(1, false)

            tlPager.run {
                // attach() throws if the pager has no adapter yet. Tabs are titled as OrderHistoryPage orders the pages.
                TabLayoutMediator(tlPager, vpPager) { tab, position -> tab.setText(if (position == 0) R.string.order_history_tab_statuses else R.string.order_history_tab_all) }.attach()
            }
        }
        // Replaces the hosting activity's title for as long as this screen sets it.
        requireActivity().setTitle(R.string.order_history)
    }
}
