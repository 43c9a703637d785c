/*
 * Keeps the message list pinned to the newest message as load states change. Each emission
 * compares the adapter's last item with the one remembered in the view model. It scrolls to the
 * bottom when that item changed, is a dialog message, and is either the user's own or the helper
 * allows the scroll. It then stores the last item for the next comparison.
 */
package com.telravia.mobile.presentation.main.chats.dialog.helper

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.presentation.app.model.chats.isFromMe
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.ListItem
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToNewMessageCollector(private val menu: MessageListScrollHelper) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        val adapter = menu.adapter
        val vm = menu.model
        val itemCount = adapter.itemCount
        // With an empty adapter nothing happens, and the remembered item stays as it was.
        if (itemCount > 0) {
            val lastItem = adapter.snapshot()[itemCount - 1] as ListItem?
            val lastItemChanged = lastItem?.content != vm.mostRecentListItem?.content
            if (lastItemChanged && lastItem is DialogMessageItem && (lastItem.content.isFromMe || menu.shouldScrollToNewMessage(adapter, null))) {
                menu.recyclerView.scrollToPosition(itemCount - 1)
            }
            // The item is stored even when no scroll happened, so a later emission only scrolls
            // for a newer last item.
            vm.mostRecentListItem = lastItem
        }
    }

}
