/*
 * Hosts a swipeable pager of customer lists, with one page for each customer type the view model
 * marks as visible. Tab titles appear only when there is more than one page. The view model
 * supplies both the page types and the arguments passed to the page adapter. Parent commands such
 * as clearing search text or scrolling to top are forwarded to the child fragment that is
 * currently resumed. The tab mediator is attached in onViewCreated and detached in onDestroyView,
 * so it never outlives the view.
 */
package com.telravia.mobile.presentation.main.customerpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCustomerPagerBinding
import com.telravia.mobile.model.customer.AbstractCustomerType
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment

class CustomerPagerFragment : Hilt_WelcomeFragment(4),
    OnParentFragmentCommand {

    private val model by viewModels<CustomerPagerVM>()
    private var binding: FragmentCustomerPagerBinding by viewBindings()

    /**
     * Non-null only while a view exists with two or more tabs.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCustomerPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before dropping the reference unhooks the tab callbacks from the pager whose
        // view is being destroyed.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.vpCustomerPager.adapter = CustomerTypeAdapter(
            this,
            model.visibleCustomerTypes,
            model.args,
        )
        // Titles are built in the same order as the adapter's pages, so tabTitles[position] in the
        // mediator matches the page at that position. Because the when is the lambda's value, it
        // must cover every type.
        val tabTitles = model.visibleCustomerTypes.map { customerType ->
            when (customerType) {
                AbstractCustomerType.CUSTOMER -> getString(R.string.customer_pager_title_customers)
                AbstractCustomerType.CUSTOMER_CORPORATE -> getString(R.string.customer_pager_title_corporate_customers)
            }
        }
        // For example, a user granted only CUSTOMER_VIEW gets one page and no tabs. With no
        // granted types, the code also takes this branch and leaves an empty pager.
        if (tabTitles.size <= 1) {
            // Hide the tab layout if there is at most one visible customer type
            binding.tlCustomerPager.isVisible = false
        } else {
            tabLayoutMediator = TabLayoutMediator(
                binding.tlCustomerPager,
                binding.vpCustomerPager
            ) { tab, position -> tab.text = tabTitles[position] }.apply { attach() }
        }
    }

    override fun clearSearchText() {
        // If the fragment is not attached to an activity, the call does nothing.
        activity ?: return
        // The command goes to the first child found in the RESUMED state. If none is resumed, or
        // that child does not implement the interface, nothing happens.
        childFragmentManager.fragments
            .find { it.lifecycle.currentState == Lifecycle.State.RESUMED }
            ?.let { it as? OnParentFragmentCommand }
            ?.clearSearchText()
    }

    override fun smoothScrollToTop() {
        activity ?: return
        childFragmentManager.fragments
            .find { it.lifecycle.currentState == Lifecycle.State.RESUMED }
            ?.let { it as? OnParentFragmentCommand }
            ?.smoothScrollToTop()
    }
}
