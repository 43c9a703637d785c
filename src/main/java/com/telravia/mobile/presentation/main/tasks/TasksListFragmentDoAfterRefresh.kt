/*
 * Suspends while collecting the adapter's load states and, after each finished refresh, shows the
 * refreshing layout when the list is empty and hides it otherwise. States before the first refresh
 * load are skipped, and repeats with the same refresh value are merged. A refresh ending in an
 * error is filtered out and leaves the layout as it was.
 */
package com.telravia.mobile.presentation.main.tasks

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter

suspend inline fun doAfterRefresh(
    adapter: PagingDataAdapter<*, *>,
    rlRefreshing: ConstraintLayout,
    owner: TasksListFragment,
) {
    adapter.loadStateFlow
        .dropWhile {
            it.refresh !is LoadState.Loading
        }
        .distinctUntilChangedBy {
            it.refresh
        }
        .filter {
            it.refresh is LoadState.NotLoading
        }
        .collect {
            with(owner) {
                if (adapter.itemCount > 0) {
                    rlRefreshing.isVisible = false
                } else {
                    rlRefreshing.isVisible = true
                }
            }

        }
}
