package com.telravia.mobile.presentation.main.chats.list

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.presentation.main.chats.items.ChatItem

/**
 * Swipes of the chat list's rows: END marks a chat read or unread, START deletes it and is offered
 * only to administrators ([isAdmin] is asked at each swipe). Only chat rows swipe. The swiped row
 * springs back, and the list reloads once the action is done.
 */
class ChatListSwipeCallback(
    private val isAdmin: () -> Boolean,
    private val onSwiped: (RecyclerView.ViewHolder, Int) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.itemView.tag !is ChatItem) return 0
        return if (isAdmin()) ItemTouchHelper.START or ItemTouchHelper.END else ItemTouchHelper.END
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwiped.invoke(viewHolder, direction)
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            viewHolder.bindingAdapter?.notifyItemChanged(position)
        }
    }
}
