package com.telravia.mobile.presentation.main.chats.dialog.helper

import androidx.appcompat.widget.PopupMenu
import androidx.paging.CombinedLoadStates
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToTargetMessageCollector(private val menu: PopupMenu) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        val targetId = (menu.mMenuItemClickListener as ChatDialogVM).scrollTargetMessageId
        // Does nothing while no target is pending. With animate off, the jump lands at once after
        // a refresh.
        if (targetId != null) {
            menu.scrollToMessage(targetId, animate = false)
        }
    }

}
