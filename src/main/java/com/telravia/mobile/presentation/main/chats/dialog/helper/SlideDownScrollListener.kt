/*
 * Slides the chat's floating button down whenever a scroll state change finds that the list cannot
 * scroll further down.
 */
package com.telravia.mobile.presentation.main.chats.dialog.helper

import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.presentation.app.view.chats.ChatDialogFab

internal class SlideDownScrollListener(private val menu: MessageListScrollHelper) : RecyclerView.OnScrollListener() {

    /**
     * This runs on every state change, so slideDown may be called repeatedly while the list stays
     * at its bottom.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(1)) { // if it cannot scroll down anymore
            menu.fab.slideDown()
        }
    }

}
