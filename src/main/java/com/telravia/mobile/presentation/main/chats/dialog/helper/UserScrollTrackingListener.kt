/*
 * On every list scroll, saves two position values to the view model, writing each both into its
 * handle and its own field. The first is whether the user is away from the newest messages, judged
 * by the helper from the first visible position. The second is the id of the nearest message above
 * the first visible row whose id parses as an Int.
 */
package com.telravia.mobile.presentation.main.chats.dialog.helper

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.chats.items.ListItem

internal class UserScrollTrackingListener(private val menu: MessageListScrollHelper) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = menu.adapter
        // Track whether the user has scrolled away from the newest messages
        val pos = menu.rvLayoutManager.findFirstVisibleItemPosition()
        menu.model.let {
            val userScrolledUp = !menu.shouldScrollToNewMessage(adapter, itemPosition = pos)
            it.handle.set("KEY_STATE_IS_USER_SCROLLED_UP", userScrolledUp)
            // The flag is set in the handle and in the field alike, so both hold the same value
            // after every scroll.
            it.userScrolledUp = userScrolledUp
        }

        // findFirstVisibleItemPosition returns a negative value when no item is laid out, and then
        // the pointer search is skipped.
        if (pos >= 0) { // Scroll is not unknown
            // Remember the closest message above the first visible item that has a numeric id
            val iterator = adapter.snapshot().listIterator(pos)
            while (iterator.hasPrevious()) {
                val message = (iterator.previous() as ListItem?)?.content as? Message
                val nextMessageAreaPointer = message?.id
                // Null placeholders, non-message items and ids that are not numeric are skipped;
                // if none match, the earlier pointer is kept.
                if (nextMessageAreaPointer?.toIntOrNull() != null) {
                    menu.model.let {
                        it.handle["KEY_STATE_MESSAGE_AREA_POINTER"] = nextMessageAreaPointer
                        it.messageAreaPointer = nextMessageAreaPointer
                    }
                    // The search stops at the first match found walking upward, which is the
                    // nearest qualifying message.
                    return
                }
            }
        }
    }

}
