/*
 * Shows the chats demo list: the fragment inflates its layout into binding, exposes that binding's
 * recycler, swipe-refresh and progress views through the list overrides, and pairs them with a
 * fragment-scoped view model and a paging adapter for ChatItem rows.
 */
package com.telravia.mobile.presentation.main.chats.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.features.chats.presentation.databinding.FragmentChatsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.chats.items.ChatItem
import com.telravia.mobile.presentation.main.chats.items.ListItem
import com.telravia.mobile.presentation.main.chats.viewbinders.ChatViewBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatsListDemoFragment : Hilt_ChatsListDemoFragment<Any>(), IChats.ChatsDemoListFragment {
    /**
     * ownerProducer returns this fragment, so the view model is scoped to it and not shared with
     * the activity.
     */
    override val model: ChatsListDemoVM by viewModels(ownerProducer = { this })
    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("chat-demo")
    var binding: FragmentChatsBinding by viewBindings()

    /**
     * This getter and the two below read binding on every access, so they work only after
     * onCreateView has assigned it.
     */
    override val rvList: RecyclerView get() = binding.rvChats
    override val srlList: SwipeRefreshLayout get() = binding.srlChats
    override val pbList: PagingListFragment.ProgressIndicator get() = binding.vProgressIndicators
    /**
     * ChatItem is the only item type registered, rendered by ChatViewBinder with two empty
     * lambdas, so those callbacks do nothing here.
     */
    override val listAdapter = CompositePagingDataAdapter(
        ChatItem::class.java to ChatViewBinder({}, {})
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before the root view is returned, so the list getters above can read it.
        binding = FragmentChatsBinding.inflate(inflater, container)
        return binding.rootView
    }
}
