/*
 * Paging load-state listener: on each change it shows the refresh view while a refresh is loading
 * and rebuilds the header and footer indicator lists.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail

import android.view.View
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.telravia.mobile.presentation.app.item.toFooterIndicatorItemsFor
import com.telravia.mobile.presentation.app.item.toHeaderIndicatorItemsFor
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter

class TicketFragmentMessagesListener(
    private val viewRefresh: View,
    private val headerAdapter: CompositeAdapter,
    private val adapter: CompositePagingDataAdapter,
    private val footerAdapter: CompositeAdapter,
) : (CombinedLoadStates) -> Unit {

    /**
     * The header and footer items are built from the combined states together with the message
     * adapter, and the new lists replace the previous ones on every call.
     */
    override fun invoke(loadState: CombinedLoadStates) {
        viewRefresh.isVisible = loadState.refresh is LoadState.Loading
        headerAdapter.submitList(loadState.toHeaderIndicatorItemsFor(adapter))
        footerAdapter.submitList(loadState.toFooterIndicatorItemsFor(adapter))
    }
}
