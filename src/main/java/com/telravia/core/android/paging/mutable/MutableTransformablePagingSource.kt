package com.telravia.core.android.paging.mutable

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException

/**
 * A cursor-paged source whose loaded pages can be changed in place: [mutate] applies a
 * [Mutation] to the pages loaded so far and [invalidateQuietly] redraws them; both invalidate the
 * source, and the next source of the same class serves the kept pages again instead of loading
 * them anew. Any other invalidation loads from the start.
 */
abstract class MutableTransformablePagingSource<T : Any>(uniqueIdSuffix: String = "") : PagingSource<String, T>() {

    /**
     * Shared by every source of one class (and [uniqueIdSuffix], which keeps apart sources of one class that list
     * different things, such as a list and its search), so the source made after an invalidation finds the pages of
     * the one before.
     */
    val pagingSourceUniqueId: String = javaClass.name + uniqueIdSuffix

    private val replaying = synchronized(replayIds) { replayIds.remove(pagingSourceUniqueId) }

    abstract suspend fun load(pageCursor: String?, pageSize: Int): PageLoad<T>

    override fun getRefreshKey(state: PagingState<String, T>): String? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<String>): LoadResult<String, T> {
        val key = params.key
        val kept = synchronized(pages) {
            if (!replaying && params is LoadParams.Refresh) {
                loadedPages.remove(pagingSourceUniqueId)
            }
            loadedPages[pagingSourceUniqueId]?.get(key)
        }
        val page = if (replaying && kept != null) kept as PageLoad<T> else load(key, params.loadSize)
        if (page is PageLoad.Success) {
            synchronized(pages) {
                loadedPages.getOrPut(pagingSourceUniqueId) { LinkedHashMap() }[key] = page
                pages[pagingSourceUniqueId] = loadedPages.getValue(pagingSourceUniqueId).values.toList()
            }
        }
        return when (page) {
            is PageLoad.Success -> LoadResult.Page(page.data, page.prevKey, page.nextKey)
            // A load cancelled with its invalidated source ends with it and shows no error.
            is PageLoad.Error -> if (page.throwable is CancellationException) throw page.throwable else LoadResult.Error(page.throwable)
        }
    }

    /**
     * Applies [mutation] to the pages loaded so far and shows the result.
     */
    fun mutate(mutation: Mutation<T>) {
        synchronized(pages) {
            val loaded = loadedPages[pagingSourceUniqueId] ?: return@synchronized
            val keys = loaded.keys.toList()
            var done = false
            for (key in keys) {
                val page = loaded.getValue(key) as? PageLoad.Success<*> ?: continue
                @Suppress("UNCHECKED_CAST")
                val data = page.data as List<T>
                val changed = mutation.applyTo(data)
                if (changed != null) {
                    loaded[key] = page.copy(data = changed)
                    done = true
                    if (mutation !is Mutation.DeleteItem && mutation !is Mutation.RemoveItem) break
                }
            }
            // A new item that replaced nothing goes first in the first page.
            // The first page's key is null (the refresh key), so the page is looked up by position.
            if (!done && mutation is Mutation.AddReplaceItem && keys.isNotEmpty()) {
                val firstKey = keys.first()
                val first = loaded[firstKey] as? PageLoad.Success<*>
                if (first != null) {
                    loaded[firstKey] = first.copy(data = listOf(mutation.item) + first.data)
                }
            }
            pages[pagingSourceUniqueId] = loaded.values.toList()
        }
        invalidateQuietly()
    }

    /**
     * Invalidates the source so the kept pages are served and drawn again, without loading.
     */
    fun invalidateQuietly() {
        synchronized(replayIds) { replayIds.add(pagingSourceUniqueId) }
        invalidate()
    }

    sealed class PageLoad<out T : Any> {
        data class Success<out T : Any>(val data: List<T>, val prevKey: String?, val nextKey: String?) : PageLoad<T>()
        data class Error(val throwable: Throwable) : PageLoad<Nothing>()
    }

    /**
     * A change to the loaded items, which are found by their [PaginationItem.id].
     */
    sealed class Mutation<out T : Any> {

        /**
         * Returns the changed list, or null when the list holds no item this mutation concerns.
         */
        internal abstract fun applyTo(items: List<@UnsafeVariance T>): List<T>?

        /**
         * Replaces the item with the same id, or puts [item] first in the list when none has it.
         */
        data class AddReplaceItem<out T : Any>(val item: T) : Mutation<T>() {
            override fun applyTo(items: List<@UnsafeVariance T>): List<T>? {
                val index = items.indexOfFirst { it.paginationId == item.paginationId }
                return if (index < 0) null else items.toMutableList().apply { set(index, item) }
            }
        }

        /**
         * Replaces the item with [id] by [transform] of it; with a [position] the new item moves
         * there.
         */
        data class UpdateItem<T : Any>(val id: String, val position: Int?, val transform: (T) -> T) : Mutation<T>() {
            override fun applyTo(items: List<T>): List<T>? {
                val index = items.indexOfFirst { it.paginationId == id }
                if (index < 0) return null
                val updated = transform(items[index])
                return items.toMutableList().apply {
                    removeAt(index)
                    add((position ?: index).coerceIn(0, size), updated)
                }
            }
        }

        data class DeleteItem(val id: String) : Mutation<Nothing>() {
            override fun applyTo(items: List<Nothing>): List<Nothing>? = removeId(items, id)
        }

        data class RemoveItem(val id: String) : Mutation<Nothing>() {
            override fun applyTo(items: List<Nothing>): List<Nothing>? = removeId(items, id)
        }
    }

    companion object {

        /**
         * The pages loaded so far by each source id, in load order.
         */
        @JvmField
        val pages: MutableMap<String, List<PageLoad<*>>> = HashMap()

        private val loadedPages = HashMap<String, LinkedHashMap<String?, PageLoad<*>>>()

        private val replayIds = HashSet<String>()

        private val Any.paginationId: String? get() = (this as? PaginationItem)?.id

        private fun <T : Any> removeId(items: List<T>, id: String): List<T>? {
            val kept = items.filterNot { it.paginationId == id }
            return if (kept.size == items.size) null else kept
        }
    }
}
