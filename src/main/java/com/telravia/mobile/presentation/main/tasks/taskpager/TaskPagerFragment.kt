/*
 * Shows a task and its comments as pages of a ViewPager2 with tabs, both built from the view
 * model's adapterItems. Each new comment count rebuilds the tab titles through a fresh
 * TabLayoutMediator. The tab strategy reads model and iLockedFeatures back from this fragment.
 */
package com.telravia.mobile.presentation.main.tasks.taskpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.features.tasks.presentation.databinding.FragmentPagerTaskBinding
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment
import javax.inject.Inject

class TaskPagerFragment : Hilt_WelcomeFragment(11) {

    @Inject
    lateinit var iLockedFeatures: ILockedFeaturesImpl

    var binding by viewBindings<FragmentPagerTaskBinding>()
    val model by viewModels<TaskPagerVM>()

    /**
     * Null until the first count arrives; kept so the previous mediator can be detached before a
     * new one is attached.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentPagerTaskBinding.inflate(inflater, container, false).run {
        // Stored before returning so onViewCreated and the observer callbacks reach the same
        // views.
        binding = this
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // the locked feature result brings the pager back to the first tab
        childFragmentManager.setFragmentResultListener("KEY_REQUEST_LOCKED_FEATURE_TASKS_COMMENTS", viewLifecycleOwner) { requestKey, _ ->
            when (requestKey) {
                "KEY_REQUEST_LOCKED_FEATURE_TASKS_COMMENTS" -> binding.tlPager.getTabAt(0)?.select()
            }
        }
        binding.vpPager.adapter = TaskPagerAdapter(this, model.adapterItems)
        // Swiping is off, so pages change only by tab selection or the locked-feature result.
        binding.vpPager.isUserInputEnabled = false
        // when count of comments changed - update text in pager's tab name
        model.onTaskCommentsCount.observe(viewLifecycleOwner) { count ->
            tabMediator?.detach()
            // Detaching first stops two mediators driving one TabLayout. Attach recreates every
            // tab and calls the strategy for each position, so a count of 3 retitles the comments
            // tab with that number.
            tabMediator = TabLayoutMediator(binding.tlPager, binding.vpPager, TaskPagerTabConfigurationStrategy(this, count)).also { it.attach() }
        }
    }

    /** Titles the tab at [position] as the pager's tabs are, with [commentCount] on the comments tab. */
    fun configureTab(tab: TabLayout.Tab, position: Int, commentCount: Int) =
        TaskPagerTabConfigurationStrategy(this, commentCount).onConfigureTab(tab, position)
}
