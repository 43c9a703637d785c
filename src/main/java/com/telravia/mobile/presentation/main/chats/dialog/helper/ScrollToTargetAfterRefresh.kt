/*
 * Waits until the load-state flow passes its initial drop predicate. Then, for each emission with
 * a distinct scroll key whose refresh is not loading, it scrolls without animation to the view
 * model's pending target message.
 */
package com.telravia.mobile.presentation.main.chats.dialog.helper

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter

/**
 * Scrolls to the pending target message after the adapter refreshes
 */
internal suspend fun scrollToTargetAfterRefresh(adapter: PagingDataAdapter<*, *>, menu: MessageListScrollHelper) {
    adapter.loadStateFlow
        .dropWhile(ScrollToMessageDropWhilePredicate())
        .distinctUntilChangedBy(ScrollKeySelector)
        .filter { it.refresh is LoadState.NotLoading }
        .collect(ScrollToTargetMessageCollector(menu))
}
