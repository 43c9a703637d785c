/*
 * Runs the helper's target message animation once movement settles: when the scroll state becomes
 * idle (0), or when a scroll callback reports no vertical movement.
 */
package com.telravia.mobile.presentation.main.chats.dialog.helper

import androidx.recyclerview.widget.RecyclerView

internal class TargetMessageScrollListener(private val menu: MessageListScrollHelper) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == 0) {
            menu.animateTargetMessageView()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // RecyclerView also calls onScrolled with zero deltas after a layout, so the animation can
        // run without any user scroll.
        if (dy == 0) {
            menu.animateTargetMessageView()
        }
    }
}
