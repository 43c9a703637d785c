/*
 * Loads the customer's subscriptions for the picker as a paged list in which each page has two
 * sections. The Pager builds a SubscridedSubscriptionPagingSource, which fetches one cursor-based
 * page from the customer repository. It wraps every subscription twice, as subscribed and as
 * unsubscribed, and puts a header before each group. Arguments come from the saved state, and
 * there is no search or filter state.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.customer.subscription.SubscridedSubscription
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.IExtra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.header.ExtraHeader
import com.telravia.mobile.presentation.main.extras.toExtra

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

class SubscriptionsPickerVM(
    private val application: Application, private val customerRepository: CustomerRepository,
    handle: SavedStateHandle, logExceptionUseCase: LogExceptionUseCase
) : ExtraPickerVM<Unit>(handle, logExceptionUseCase) {

    /**
     * The reset menu action is always on and search always off, whatever the caller passes.
     */
    @Parcelize
    data class SubscriptionPickerArgs(
        override val requestKey: String,
        override val fragmentTitle: Int,
        override val listSelected: MutableList<Extra> = mutableListOf()
    ) : ExtraPickerArgs(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listSelected,
        hasResetMenuAction = true,
        isSearchable = false
    )

    /**
     * Read once, at construction, from the saved state under ARG_KEY.
     */
    override val args = handle.getOrThrow<SubscriptionPickerArgs>(ARG_KEY)
    /**
     * Only ever holds null, because nothing keeps a reference to the mutable source.
     */
    override val currentFilter: StateFlow<Unit?> = MutableStateFlow<Unit?>(null).asStateFlow()

    /**
     * Search is disabled for this picker (isSearchable is false), so queries are dropped.
     */
    override fun updateSearchQuery(value: String?) = Unit

    /**
     * The first load asks for three pages, 2997 items. The query is ignored. The unchecked cast
     * hands the IExtra stream to the base class as Any.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadListResults(query: Any?) = Pager(
        config = PagingConfig(
            pageSize = 999,
            enablePlaceholders = false
        )
    ) { SubscridedSubscriptionPagingSource() }.flow as Flow<PagingData<Any>>

    inner class SubscridedSubscriptionPagingSource : PagingSource<String, IExtra>() {
        // Returning null makes every refresh restart from the first page, with a null cursor.
        override fun getRefreshKey(state: PagingState<String, IExtra>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, IExtra> =
            withContext(Dispatchers.IO) {
                try {
                    // params.key is the previous page's end cursor, null on the first load;
                    // loadSize is the requested item count.
                    val subscribedSubscriptionsConnection = customerRepository.subscriptions(
                        params.key,
                        params.loadSize
                    )
                    // A null node list becomes an empty page, which still gets both headers.
                    val subscriptions = subscribedSubscriptionsConnection.node.orEmpty()
                    val pageInfo = subscribedSubscriptionsConnection.pageInfo
                    // When hasNextPage is not true or pageInfo is missing, nextKey is null and
                    // paging stops.
                    val nextKey = if (pageInfo?.hasNextPage == true) pageInfo.endCursor else null
                    // True when every subscription on this page is a system one. It is also true
                    // for an empty page, because all returns true on empty input.
                    val onlySystemSubscriptions = subscriptions.all { it.system == true }
                    // Every subscription is listed twice: once as subscribed and once as unsubscribed
                    val subscribedNodes =
                        subscriptions.map { toExtra(application, SubscridedSubscription(true, it, onlySystemSubscriptions)) }
                    val unsubscribedNodes =
                        subscriptions.map { toExtra(application, SubscridedSubscription(false, it, onlySystemSubscriptions)) }
                    // With three subscriptions a page holds 8 items: header, 3 subscribed, header,
                    // 3 unsubscribed. Each further page repeats both headers.
                    val listPage = mutableListOf<IExtra>().apply {
                        add(ExtraHeader(null as Int?, application.getString(R.string.subscribed), 5))
                        addAll(subscribedNodes)
                        add(ExtraHeader(null as Int?, application.getString(R.string.customer_filter_unsubscribed), 5))
                        addAll(unsubscribedNodes)
                    }
                    // Paging backward is never possible, because prevKey is always null.
                    LoadResult.Page(data = listPage, prevKey = null, nextKey = nextKey)
                } catch (e: Exception) {
                    // The failure is logged and returned as an Error result, so the paging stream
                    // reports a load error instead of throwing.
                    logExceptionUseCase.log(e)
                    LoadResult.Error(e)
                }
            }
    }

    private companion object {
        /**
         * Saved-state key under which the picker arguments are read.
         */
        private const val ARG_KEY = "args"
    }
}
