/*
 * Shows quick-response groups as tabbed pages in a ViewPager2. The first page has no group, and
 * each other page holds one group's list fragment, created through the child fragment manager. The
 * view model's group flow drives the pages: each emitted list replaces the adapter's data, and
 * then a new TabLayoutMediator is attached so the tabs match the pages. A progress indicator
 * follows the view model's update flag for the view's lifetime.
 */
package com.telravia.mobile.presentation.main.chats.bottom.response

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.features.chats.presentation.databinding.FragmentQuickResponseSheetBinding
import com.telravia.mobile.model.mg.chat.response.QuickResponseGroup
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class QuickResponseGroupsFragment : Hilt_WelcomeFragment(2) {

    private var binding: FragmentQuickResponseSheetBinding by viewBindings()
    lateinit var adapter: ViewPagerAdapter

    private val model by viewModels<QuickResponseBottomSheetVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuickResponseSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentManager = childFragmentManager
        val lifecycle = lifecycle
        adapter = ViewPagerAdapter(this, fragmentManager, lifecycle)

        binding.viewPager.adapter = adapter
        QuickResponsePageChangeCallback(this, view).apply(binding.viewPager::registerOnPageChangeCallback)
        // ViewPager2's first child is its inner RecyclerView; turning off its nested scrolling and
        // overscroll keeps page swipes out of the parent's scrolling.
        binding.viewPager.getChildAt(0).let { child ->
            if (child is RecyclerView) {
                child.isNestedScrollingEnabled = false
                child.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
        model.isUpdateInProgress.observe(viewLifecycleOwner) { isInProgress ->
            binding.vProgressIndicators.isVisible = isInProgress
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a block still running when a newer list arrives; a null list
            // becomes empty, leaving only the group-less first page.
            model.groupListFlow.collectLatest { groupList ->
                adapter.refresh(groupList.orEmpty())
                // The mediator is built with auto-refresh off, so it does not follow adapter
                // changes; attaching a new one after each refresh is what rebuilds the tabs from
                // the current groups.
                val tabStrategy = QuickResponseTabConfigurationStrategy(this@QuickResponseGroupsFragment)
                TabLayoutMediator(binding.tabs, binding.viewPager, false, true, tabStrategy).attach()
            }
        }
    }


    class ViewPagerAdapter(
        val fragment: QuickResponseGroupsFragment,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        val groupList = mutableListOf<QuickResponseGroup>()
        val fragmentMap = hashMapOf<Long, Fragment>()

        /**
         * Page 0 gets no group and page n shows groupList[n - 1], so with groups [A, B] position 2
         * opens B.
         */
        override fun createFragment(position: Int): Fragment {
            val group = if (position == 0) {
                null
            } else {
                groupList[position - 1]
            }
            return QuickResponseListFragment().apply {
                arguments = bundleOf(
                    "KEY_ARGS" to QuickResponseListVM.Args(
                        initialFilter = null,
                        quickResponseGroup = group,
                        isIncludeAllGroups = false
                    )
                )
            }.also {
                // Keyed by item id, so a recreated page replaces the earlier entry.
                fragmentMap[getItemId(position)] = it
            }
        }

        /**
         * One page per group plus the group-less first page, so an empty list still yields one
         * page.
         */
        override fun getItemCount() = groupList.size + 1

        /** A group's page is known by the group's id, so a page follows its group when the list changes. */
        override fun getItemId(position: Int) = if (position == 0) Long.MIN_VALUE else groupList[position - 1].id.hashCode().toLong()

        /**
         * Must agree with getItemId: after notifyDataSetChanged the adapter keeps the fragments
         * whose ids are still contained and drops the rest. Long.MIN_VALUE is reserved for the
         * first page.
         */
        override fun containsItem(itemId: Long) = itemId == Long.MIN_VALUE || groupList.any { it.id.hashCode().toLong() == itemId }

        /**
         * Replaces the list in place, then notifies so the pager re-checks item ids. It reads the
         * fragment's binding, so it works only while the view exists.
         */
        fun refresh(data: List<QuickResponseGroup>) {
            groupList.clear()
            groupList.addAll(data)
            fragment.binding.tabs.isVisible = groupList.isNotEmpty()
            notifyDataSetChanged()
        }
    }
}
