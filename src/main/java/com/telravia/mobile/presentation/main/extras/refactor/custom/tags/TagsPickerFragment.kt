/*
 * Tag picker screen that plugs tag-specific pieces into the generic ExtraPickerFragment: its view
 * model, an analytics scene, a paging list adapter and a search hint. Each Extra row is drawn by
 * ChatTagExtraViewBinder, whose select, unselect and is-selected callbacks point straight at
 * TagsPickerVM, so selection state lives in the view model rather than in the adapter.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.tags

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter

import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.mobile.R
import com.telravia.mobile.model.filter.TagFilter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterPresenter
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment
import com.telravia.mobile.presentation.main.pickers.mg.tags.ChatTagExtraViewBinder

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TagsPickerFragment : Hilt_TagsPickerFragment<TagFilter>() {

    override val model: TagsPickerVM by viewModels()

    /**
     * The scene follows the request key from the args: the customer filter's PICK_TAGS key gives
     * "customer-filter-tags", the literal "PICK_TAGS_KEY" gives "task-add-tag", and any other key
     * gives no scene.
     */
    override val sceneDesc: AnalyticsSceneDesc?
        get() = when (model.args.requestKey) {
            CustomerFilterPresenter.RequestKey.PICK_TAGS.toString() -> AnalyticsSceneDesc("customer-filter-tags")
            "PICK_TAGS_KEY" -> AnalyticsSceneDesc("task-add-tag")
            else -> null
        }

    /**
     * Built lazily, so the view model and its args are only read when the adapter is first needed;
     * isMultiSelect is always true here because TagPickerArgs fixes it.
     */
    override val listAdapter: PagingDataAdapter<*, *> by lazy {
        CompositePagingDataAdapter(
            Extra::class.java to ChatTagExtraViewBinder(
                isMultiSelect = model.args.isMultiSelect,
                onItemSelected = model::selectExtra,
                onItemUnselected = model::unselectExtra,
                isItemSelected = model::isItemSelected
            )
        )
    }

    /**
     * Lazy because requireContext throws while the fragment is not attached to a context.
     */
    override val searchHint: String by lazy { requireContext().getString(R.string.pick_tags_search_query_hint) }
}
