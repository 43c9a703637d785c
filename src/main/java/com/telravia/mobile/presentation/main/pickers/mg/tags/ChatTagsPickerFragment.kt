/*
 * Screen for picking the chat tags to filter chats by, with a search field whose hint comes from
 * string resources. ChatTagExtraViewBinder draws each Extra and sends select, unselect and
 * selected-state checks back to ChatTagsPickerVM. The picker arguments decide between single and
 * multi select.
 */
package com.telravia.mobile.presentation.main.pickers.mg.tags

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.filter.ChatTagsFilter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatTagsPickerFragment : Hilt_ChatTagsPickerFragment<ChatTagsFilter>() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-filter-tags")

    override val model: ChatTagsPickerVM by viewModels()

    /**
     * Lazy because requireContext() throws before the fragment is attached.
     */
    override val searchHint by lazy { requireContext().getString(R.string.pick_tags_search_query_hint) }

    /**
     * Lazy because the binder reads model.args, so it must not be built before the view model can
     * be obtained.
     */
    override val listAdapter: PagingDataAdapter<*, *> by lazy {
        // The composite adapter maps item classes to binders, and only Extra is registered here.
        CompositePagingDataAdapter(
            Extra::class.java to ChatTagExtraViewBinder(
                isMultiSelect = model.args.isMultiSelect,
                onItemSelected = model::selectExtra,
                onItemUnselected = model::unselectExtra,
                isItemSelected = model::isItemSelected
            )
        )
    }
}
