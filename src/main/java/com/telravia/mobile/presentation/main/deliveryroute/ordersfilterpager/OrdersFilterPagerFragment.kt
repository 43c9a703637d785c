/*
 * Hosts a courier tab and a manager tab in a ViewPager2, builds its pages from the view model's
 * tab list and links it to a TabLayout through a TabLayoutMediator. Results from nested child
 * pickers are passed up to the parent fragment manager. The mediator is created during
 * onViewCreated and detached in onDestroyView, so each new view gets a fresh one.
 */
package com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.features.deliveryroute.presentation.databinding.FragmentOrdersFilterPagerBinding
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment

class OrdersFilterPagerFragment : Hilt_WelcomeFragment(5) {

    private var binding by viewBindings<FragmentOrdersFilterPagerBinding>()
    private val model by viewModels<OrdersFilterPagerVM>()

    lateinit var adapter: OrdersFilterTypeAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrdersFilterPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unhooks the mediator from the old view's pager and tab layout. Clearing the
        // field lets setup attach a new mediator when the view is created again.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.courier_or_manager)

        binding.vpProductPager.setup()

        // Results of the nested pickers are passed on to the parent screen
        childFragmentManager.setFragmentResultListeners(this, OrdersFilterPagerVM.requestKeyList, object : FragmentResultGenericListener<String> {
            override fun onFragmentResult(result: Bundle, requestKey: String) =
            parentFragmentManager.setFragmentResult(requestKey, result)
        })

        // currentState emits only when the (couriers, managers) pair changes. Pages are rebound
        // only when both lists are non-null.
        model.currentState.observe(viewLifecycleOwner) { state ->
            if (state?.first != null && state.second != null) {
                adapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Must run before the observer above, because it initializes the lateinit adapter that the
     * observer uses.
     */
    private fun ViewPager2.setup() {

        val tlTripTabs = binding.tlProductTab
        val productTypeTabs = model.productTypeTabs

        val pagerAdapter = OrdersFilterTypeAdapter(this@OrdersFilterPagerFragment, productTypeTabs)
        this@OrdersFilterPagerFragment.adapter = pagerAdapter
        this.adapter = pagerAdapter
        isUserInputEnabled = false //disable swipe pagers
        // post defers the call until after the pager has been laid out.
        post { syncPagerTopPadding(this, productTypeTabs) }

        // Set up the TabLayoutMediator
        tabLayoutMediator = TabLayoutMediator(tlTripTabs, this) { tab, position ->
            tab.setText(productTypeTabs[position].titleId)
            // Only the first tab's view is enabled or disabled, and its enabled flag is true only
            // when the couriers argument is non-empty.
            if (position == 0) {
                tab.view.isEnabled = productTypeTabs[0].enabled
            }
        }
        // attach needs the pager adapter that was set above.
        tabLayoutMediator?.attach()
    }
}
