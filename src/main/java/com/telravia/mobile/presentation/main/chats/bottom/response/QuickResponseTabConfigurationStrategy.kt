/*
 * Labels the tabs from the groups adapter: the first tab gets the default-group string, and each
 * other tab gets its group's name. The unnamed-group string is used when the name is null or the
 * position lies past the list. It reads fragment.adapter, so it must run after onViewCreated
 * creates that adapter.
 */
package com.telravia.mobile.presentation.main.chats.bottom.response

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.mobile.R

class QuickResponseTabConfigurationStrategy(private val fragment: QuickResponseGroupsFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.adapter.run {
            if (position == 0) {
                this@run.fragment.requireContext().getString(R.string.messages_dialog_quick_response_group_default)
            } else {
                groupList.getOrNull(position - 1)?.name ?: this@run.fragment.requireContext().getString(R.string.messages_dialog_quick_response_group_without_name)
            }
        }
    }
}
