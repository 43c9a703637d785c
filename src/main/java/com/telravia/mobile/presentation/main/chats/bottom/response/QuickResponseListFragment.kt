/*
 * Shows quick responses in a paged list, for one group or for all groups under group headers. The
 * fragment-scoped QuickResponseListVM supplies the pages. The activity-scoped
 * QuickResponseBottomSheetVM pushes the chat input's filter and reload signals in, and it receives
 * each row's option clicks. The binding is created in onCreateView, and onViewCreated needs it to
 * set the thumb and subscribe both observers.
 */
package com.telravia.mobile.presentation.main.chats.bottom.response

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.databinding.FragmentQuickResponseListBinding
import com.telravia.mobile.model.mg.chat.response.QuickResponse
import com.telravia.mobile.model.mg.chat.response.QuickResponseGroup
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.viewbinder.GenericItemViewBinder
import com.telravia.mobile.presentation.main.base.PagingListFragment.ProgressIndicator
import com.telravia.mobile.presentation.main.chats.items.ListItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickResponseListFragment : Hilt_QuickResponseListFragment<ListItem>() {

    var binding: FragmentQuickResponseListBinding by viewBindings()

    /**
     * Fragment-scoped, so each instance keeps its own group, mode and filter, unlike
     * bottomSheetModel, which lives as long as the activity.
     */
    override val model by viewModels<QuickResponseListVM>()
    private val bottomSheetModel by activityViewModels<QuickResponseBottomSheetVM>()

    override val listLoadingViewBinder = GenericItemViewBinder(R.layout.item_quick_response_shimmering)

    override val listEmptyViewBinder = GenericItemViewBinder(R.layout.item_empty_small)
    override val listEmptyFilterViewBinder = GenericItemViewBinder(R.layout.item_empty_small)
    /**
     * Built once, on first access. A group's page lists its responses; the list of all groups'
     * responses (the chat input's search) puts each group's name above its responses.
     */
    override val listAdapter by lazy {
        // Rows are picked by item class. QuickResponseGroup items appear only as the separators
        // the view model inserts in all-groups mode, and a row's option click goes straight to the
        // activity-scoped model.
        CompositePagingDataAdapter(
            QuickResponse::class.java to QuickResponseViewBinder(bottomSheetModel::onQuickResponseOptionClicked),
            QuickResponseGroup::class.java to QuickResponseGroupHeaderViewBinder(),
        )
    }

    /** While the first page loads, the list stays hidden under the sheet's handle. */
    override val pbList: ProgressIndicator
        get() = object : ProgressIndicator {
            override fun showFullScreenProgress(show: Boolean) {
                // isInvisible keeps the RecyclerView's layout space while it is hidden, so the
                // surrounding layout does not shift when the list reappears.
                binding.rvResponses.isInvisible = show
            }
        }
    override val rvList get() = binding.rvResponses

    override val sceneDesc get() = AnalyticsSceneDesc("chat-dialog-quick-response-list")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is not attached here, because the fragment manager adds the returned view to
        // the container.
        binding = FragmentQuickResponseListBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vThumb.isVisible = model.isIncludeAllGroups

        // Both observers follow the view lifecycle, so a recreated view is sent the latest values
        // again. setFilter tolerates this because an equal StateFlow value emits nothing.
        bottomSheetModel.quickReplyFilterData.observe(viewLifecycleOwner, QuickResponseFilterObserver())
        bottomSheetModel.onRefreshAdapter.observe(viewLifecycleOwner, QuickResponseRefreshObserver())
    }

    /** The chat input's quick-reply filter becomes the list's filter. */
    private inner class QuickResponseFilterObserver : Observer<QuickReplyFilterData?> {
        override fun onChanged(value: QuickReplyFilterData?) {
            model.setFilter(value)
        }
    }

    private var lastRefreshEvent: Event<Boolean>? = null

    /** Once the quick responses were updated from the gateway, the list reloads. */
    private inner class QuickResponseRefreshObserver : Observer<Event<Boolean>> {
        override fun onChanged(value: Event<Boolean>) {
            // The event is compared by reference with a field that outlives the view, so an event
            // redelivered to a new view is ignored. A false event is recorded without a reload.
            if (value !== lastRefreshEvent) {
                lastRefreshEvent = value
                if (value.value) listAdapter.refresh()
            }
        }
    }
}
