package com.telravia.mobile.presentation.main.chats.dialog.helper

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.presentation.app.view.chats.ChatDialogFab
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.ListItem
import kotlinx.coroutines.launch

/**
 * Scrolling of the chat dialog's message list: follows new messages while the user is at the
 * newest ones, remembers where the user scrolled to, jumps to a target message (a search hit or a
 * quote) once it is loaded and highlights it, and drives the scroll-down button.
 */
class MessageListScrollHelper(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val adapter: PagingDataAdapter<ListItem, *>,
    val fab: ChatDialogFab,
    val model: ChatDialogVM,
) {

    val rvLayoutManager: LinearLayoutManager
        get() = recyclerView.layoutManager as LinearLayoutManager

    /** The message to highlight once its row is on screen and the list has stopped. */
    private var animateTargetMessageId: String? = null

    init {
        recyclerView.addOnScrollListener(UserScrollTrackingListener(this))
        recyclerView.addOnScrollListener(SlideDownScrollListener(this))
        recyclerView.addOnScrollListener(TargetMessageScrollListener(this))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The button comes back as soon as there is something newer below, and goes at the newest message
                // (a jump there, as on opening or sending, changes no scroll state).
                if (recyclerView.canScrollVertically(1)) fab.slideUp() else fab.slideDown()
            }
        })
        fab.setOnClickListener { scrollToBottom() }
        lifecycleOwner.lifecycleScope.launch { trackMostRecentItem(adapter, this@MessageListScrollHelper) }
        lifecycleOwner.lifecycleScope.launch { scrollToTargetAfterRefresh(adapter, this@MessageListScrollHelper) }
    }

    /**
     * Whether the list follows new messages. Without a position the model's record of the user's
     * scrolling decides; with the first visible position, the list follows while the rows from
     * there to the end fit on screen (plus [NEW_MESSAGE_THRESHOLD]). An unknown position follows.
     */
    fun shouldScrollToNewMessage(adapter: PagingDataAdapter<*, *>, itemPosition: Int?): Boolean {
        if (itemPosition == null) return !model.userScrolledUp
        if (itemPosition < 0) return true
        val visibleCount = (rvLayoutManager.findLastVisibleItemPosition() - itemPosition + 1).coerceAtLeast(1)
        return adapter.itemCount - itemPosition <= visibleCount + NEW_MESSAGE_THRESHOLD
    }

    /**
     * Scrolls to the message when it is loaded and clears the pending target; otherwise the target
     * stays pending in the model until a refresh brings it in.
     */
    fun scrollToMessage(messageId: String, animate: Boolean = true) {
        val position = adapter.snapshot().indexOfFirst { (it as? DialogMessageItem)?.content?.id == messageId }
        if (position < 0) {
            model.scrollTargetMessageId = messageId
            return
        }
        model.scrollTargetMessageId = null
        model.handle[ChatDialogVM.KEY_STATE_SCROLL_TARGET_MESSAGE_ID] = null
        animateTargetMessageId = messageId
        if (animate) recyclerView.smoothScrollToPosition(position)
        else {
            rvLayoutManager.scrollToPositionWithOffset(position, recyclerView.height / 3)
            recyclerView.post { animateTargetMessageView() }
        }
    }

    /** Briefly highlights the target message's row, once, when it is on screen. */
    fun animateTargetMessageView() {
        val messageId = animateTargetMessageId ?: return
        val position = adapter.snapshot().indexOfFirst { (it as? DialogMessageItem)?.content?.id == messageId }
        val view: View = recyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return
        animateTargetMessageId = null
        view.animate().alpha(HIGHLIGHT_ALPHA).setDuration(HIGHLIGHT_MILLIS).withEndAction {
            view.animate().alpha(1f).setDuration(HIGHLIGHT_MILLIS).start()
        }.start()
    }

    fun scrollToBottom() {
        val itemCount = adapter.itemCount
        if (itemCount > 0) recyclerView.scrollToPosition(itemCount - 1)
        fab.slideDown()
    }

    companion object {
        const val NEW_MESSAGE_THRESHOLD = 1
        private const val HIGHLIGHT_ALPHA = 0.4f
        private const val HIGHLIGHT_MILLIS = 300L
    }
}

/**
 * Drops the load states from before the list's first refresh began (the empty list the adapter
 * starts with), so the first state handled is the first real load.
 */
open class ScrollDropWhilePredicate : suspend (CombinedLoadStates) -> Boolean {
    private var hasRefreshStarted = false

    override suspend fun invoke(states: CombinedLoadStates): Boolean {
        if (states.refresh is LoadState.Loading) hasRefreshStarted = true
        return !hasRefreshStarted
    }
}

/** The same rule for the jump to a target message: nothing happens before the first load. */
class ScrollToMessageDropWhilePredicate : ScrollDropWhilePredicate()

/** Load states that differ only in what has no bearing on scrolling count as one. */
object ScrollKeySelector : (CombinedLoadStates) -> Any {
    override fun invoke(states: CombinedLoadStates): Any = Triple(states.refresh, states.prepend, states.append)
}
