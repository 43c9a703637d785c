package com.telravia.mobile.presentation.main.products.filter.productgroups

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.model.Response
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.connection.PageInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

/** The cursor a page of a GraphQL connection is loaded after (null: the first page). */
typealias PageToken = String

/**
 * What a source knows of one loaded page: the key it was loaded with, the connection's paging
 * state after it and the connection's total.
 */
class Page<Key : Any>(
    val key: Key?,
    val pageInfo: PageInfo?,
    val totalCount: Int?,
    val isInitial: Boolean,
)

/** The nodes of a loaded connection page, none when the server sent no node list. */
val <T> Connection<T>.items: List<T>
    get() = node.orEmpty()

/**
 * A paging source over a connection read for [getCurrentFilter]'s filter: [getResult] loads one
 * page, [getPrevKey]/[getNextKey] take the neighbouring keys from what was loaded, and
 * [getInitialPage] may turn the first page into an error (null keeps it). The items loaded so far
 * are kept, so [updateAllItems] can rewrite them; the list then loads again.
 */
abstract class BasePagingSource<Filter : Any, Key : Any, Item : Any>(
    private val getCurrentFilter: () -> Filter?,
    private val getInitialPage: Page<Key>.() -> Throwable?,
    private val getPrevKey: Page<Key>.() -> Key?,
    private val getNextKey: Page<Key>.() -> Key?,
) : PagingSource<Key, Item>() {

    private val loadedPages = LinkedHashMap<Key?, List<Item>>()

    abstract suspend fun getResult(params: LoadParams<Key>, filter: Filter): LoadResult<Key, Item>

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Item> {
        // Without a filter there is nothing to ask for: an empty last page.
        val filter = getCurrentFilter() ?: return LoadResult.Page(emptyList(), null, null)
        val result = withContext(LoadingKey(params.key, params is LoadParams.Refresh)) {
            getResult(params, filter)
        }
        if (result is LoadResult.Page) {
            synchronized(loadedPages) { loadedPages[params.key] = result.data }
        }
        return result
    }

    /**
     * The page of a successful answer: its nodes turned into items by [transform], its keys from
     * the connection's paging state. A first page that [getInitialPage] rejects is an error.
     */
    protected suspend fun <T> Response.Success<Connection<T>>.map(
        transform: (Connection<T>) -> List<Item>,
    ): LoadResult<Key, Item> {
        val loading = currentCoroutineContext()[LoadingKey]
        @Suppress("UNCHECKED_CAST")
        val page = Page(loading?.loadKey as Key?, value.pageInfo, value.totalCount, loading?.isInitial ?: false)
        if (page.isInitial) {
            page.getInitialPage()?.let { return LoadResult.Error(it) }
        }
        return LoadResult.Page(transform(value), page.getPrevKey(), page.getNextKey())
    }

    /**
     * Rewrites the loaded items of the page loaded with [key] (every loaded page when null) with
     * [update], and has the list load again so it shows them.
     */
    fun updateAllItems(key: Key?, update: (Item) -> Item) {
        synchronized(loadedPages) {
            loadedPages.entries
                .filter { key == null || it.key == key }
                .forEach { entry -> entry.setValue(entry.value.map(update)) }
        }
        invalidate()
    }

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Key, Item>): Key? = null

    /** The key and kind of the load running in this coroutine, read by [map]. */
    private class LoadingKey(val loadKey: Any?, val isInitial: Boolean) :
        AbstractCoroutineContextElement(LoadingKey) {
        companion object : CoroutineContext.Key<LoadingKey>
    }
}
