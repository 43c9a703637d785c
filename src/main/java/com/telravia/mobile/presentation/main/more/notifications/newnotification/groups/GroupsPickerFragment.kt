/*
 * Shows user groups as a paged, multi-select list, and each row tap goes to GroupsPickerVM;
 * binding and rvList come from the inherited picker code.
 */
package com.telravia.mobile.presentation.main.more.notifications.newnotification.groups

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.R
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

class GroupsPickerFragment : Hilt_GroupsPickerFragment() {
    override val model: GroupsPickerVM by viewModels()

    override val listAdapter: PagingDataAdapter<*, *> by lazy {
        UserGroupsAdapter(model::onListItemClicked)
    }

    override val sceneDesc get() = AnalyticsSceneDesc("notification-create-pick-group")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setPadding replaces all four sides, so only the grid_10 bottom padding remains, which
        // lets the last row scroll that far up from the bottom edge.
        val safetyListBottomPadding = binding.root.context.resources.getDimension(R.dimen.grid_10).toInt()
        rvList.setPadding(0, 0, 0, safetyListBottomPadding)
    }
}
