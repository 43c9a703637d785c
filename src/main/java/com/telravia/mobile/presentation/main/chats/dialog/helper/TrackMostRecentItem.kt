/*
 * Drives new-message auto-scrolling. After the load-state flow passes its initial drop predicate,
 * each emission with a distinct scroll key and a finished refresh goes to
 * ScrollToNewMessageCollector, which decides whether to jump to the bottom.
 */
package com.telravia.mobile.presentation.main.chats.dialog.helper

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter

/**
 * Handles scroll logic when new message arrives
 */
internal suspend fun trackMostRecentItem(adapter: PagingDataAdapter<*, *>, menu: MessageListScrollHelper) {
    adapter.loadStateFlow
        .dropWhile(ScrollDropWhilePredicate())
        .distinctUntilChangedBy(ScrollKeySelector)
        .filter { it.refresh is LoadState.NotLoading }
        .collect(ScrollToNewMessageCollector(menu))
}
