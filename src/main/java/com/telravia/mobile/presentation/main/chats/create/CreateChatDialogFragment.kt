/*
 * Shows a paged list of chat users; tapping one asks the model to create a private chat. When the
 * model reports a created chat, the fragment replaces the main container with the chat dialog
 * screen and passes the chat's arguments under the "args" key.
 */
package com.telravia.mobile.presentation.main.chats.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.R
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.ExtraPagingAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateChatDialogFragment : Hilt_CreateChatDialogFragment() {

    override val model by viewModels<CreateChatVM>()

    /**
     * Lazy, so the adapter and its click callback are only built on first use, after the model is
     * available.
     */
    override val listAdapter: PagingDataAdapter<*, *> by lazy {
        ExtraPagingAdapter(model::onCreateChat)
    }

    /**
     * Scene name reported to analytics for this screen.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-dialog-create")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the created chat once. It is observed on the view lifecycle, so navigation only
        // happens while the view exists.
        model.onNavigateToChatDialogFragment.observe(viewLifecycleOwner) { event ->
            event.handle { args ->
                parentFragmentManager.replace(R.id.fcv_main, ChatDialogFragment().apply { arguments = bundleOf("args" to args) }, null)
            }
        }
    }

}
