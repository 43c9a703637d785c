/*
 * On each load-state emission, jumps without animation to the view model's scroll target message
 * when one is set; with no target it does nothing.
 */
package com.telravia.mobile.presentation.main.chats.dialog.helper

import androidx.paging.CombinedLoadStates
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToTargetMessageCollector(private val menu: MessageListScrollHelper) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        val targetId = menu.model.scrollTargetMessageId
        if (targetId != null) {
            menu.scrollToMessage(targetId, animate = false)
        }
    }

}
