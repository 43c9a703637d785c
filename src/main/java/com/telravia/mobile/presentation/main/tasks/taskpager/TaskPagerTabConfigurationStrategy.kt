/*
 * Titles each tab from the item at the same position in the fragment's adapterItems, the list the
 * pager's adapter also uses, so tab and page match. The comments tab shows the count once it is
 * above zero. If its tariff flag is false, the tab also gets a lock icon and opens the
 * locked-feature dialog when clicked.
 */
package com.telravia.mobile.presentation.main.tasks.taskpager

import com.telravia.mobile.domain.ILockedFeatures
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.mobile.R

class TaskPagerTabConfigurationStrategy(
    private val fragment: TaskPagerFragment,
    private val commentCount: Int,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val taskPagerAdapter = fragment.model.adapterItems[i]
        if (taskPagerAdapter is TaskPagerItem.Comments) {
            // A count of 0 keeps the item's own title resource; a count of 4 formats comment_count
            // with 4.
            tab.text = if (commentCount > 0) fragment.getString(R.string.comment_count, commentCount) else fragment.getString(taskPagerAdapter.title)
            if (taskPagerAdapter.isTaskCommentsTariffCompatible.not()) {
                with(tab) {
                    setIcon(R.drawable.ic_lock)
                    // Replacing the tab view's click stops the locked tab from being selected and
                    // opens the locked-feature dialog instead.
                    view.setOnClickListener {
                        // This request key must match the fragment's result listener, which then
                        // selects tab 0.
                        fragment.iLockedFeatures.showLockedFeatureDialog(fragment.childFragmentManager, "KEY_REQUEST_LOCKED_FEATURE_TASKS_COMMENTS", ILockedFeatures.Type.LOCKED_FEATURE_TASKS_COMMENTS)
                    }
                }
            }
        } else {
            tab.setText(taskPagerAdapter.title)
        }
        if (commentCount > 0 && fragment.model.adapterItems[i] is TaskPagerItem.Comments) {
            tab.text = fragment.getString(R.string.comment_count, commentCount)
        } else {
            tab.setText(fragment.model.adapterItems[i].title)
        }
    }
}
