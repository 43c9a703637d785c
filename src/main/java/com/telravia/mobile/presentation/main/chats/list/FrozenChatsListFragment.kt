package com.telravia.mobile.presentation.main.chats.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telravia.mobile.R
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.features.chats.presentation.databinding.FragmentFrozenChatsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Chats tab while the account is frozen: the chat list is not loaded, the screen only says
 * that chats are unavailable until the account is unfrozen.
 */
@AndroidEntryPoint
class FrozenChatsListFragment : Hilt_FrozenChatsListFragment(), IChats.FrozenChatsListFragment {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-list-frozen")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated unattached because the fragment manager adds it to the container.
        val root = inflater.inflate(R.layout.fragment_frozen_chats, container, false) as CoordinatorLayout
        return FragmentFrozenChatsBinding(root).root
    }
}
