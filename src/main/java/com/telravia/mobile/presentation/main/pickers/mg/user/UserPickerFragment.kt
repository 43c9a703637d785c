/*
 * Shows a paged user picker reported to analytics as the chat-filter-managers scene. Its adapter
 * receives the view model's select and is-selected callbacks along with the multi-select flag from
 * the view model's arguments.
 */
package com.telravia.mobile.presentation.main.pickers.mg.user

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserPickerFragment : Hilt_UserPickerFragment() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-filter-managers")

    override val model: UserPickerVM by viewModels()

    override val listAdapter: PagingDataAdapter<*, *> by lazy {
        // Created on first access, after the view model is available.
        UserPickerAdapter(model::onItemSelected, model::isItemSelected, model.args.isMultiSelect)
    }
}
