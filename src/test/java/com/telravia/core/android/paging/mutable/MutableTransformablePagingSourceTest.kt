/*
 * This test checks that mutations on a loaded paging source carry over to the next source built
 * over the same server without a server load. It also checks that a plain invalidate makes the
 * next source load from the server again.
 */
package com.telravia.core.android.paging.mutable

import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MutableTransformablePagingSourceTest {

    private data class Item(override val id: String, val status: String) : PaginationItem

    private class ItemsSource(private val server: MutableList<Item>) : MutableTransformablePagingSource<Item>() {
        var loads = 0
        override suspend fun load(pageCursor: String?, pageSize: Int): PageLoad<Item> {
            loads++
            return PageLoad.Success(server.toList(), null, null)
        }
    }

    private fun refresh(source: ItemsSource) = runBlocking {
        // This is a refresh with no key and a load size of 20. The cast expects a Page, so an
        // error result would fail the test with ClassCastException.
        source.load(PagingSource.LoadParams.Refresh<String>(null, 20, false)) as PagingSource.LoadResult.Page
    }

    @Test
    fun mutationsChangeTheKeptPagesWithoutLoadingAgain() {
        val server = mutableListOf(Item("1", "new"), Item("2", "new"))
        val first = ItemsSource(server)
        refresh(first)

        first.mutate(MutableTransformablePagingSource.Mutation.DeleteItem("1"))
        first.mutate(MutableTransformablePagingSource.Mutation.UpdateItem<Item>("2", null) { it.copy(status = "paid") })
        // This new source reads the same server list, but the assertions show its refresh is
        // served from the kept, mutated pages, with a load count of 0.
        val afterMutation = ItemsSource(server)

        assertEquals(listOf(Item("2", "paid")), refresh(afterMutation).data)
        assertEquals(0, afterMutation.loads)
        // Applying a mutation leaves the first source invalid.
        assertEquals(true, first.invalid)
    }

    @Test
    fun plainInvalidationLoadsFromTheServerAgain() {
        val server = mutableListOf(Item("1", "new"))
        val first = ItemsSource(server)
        refresh(first)
        // Item 3 is added only to the kept pages, never to the server list, so a reload from the
        // server cannot return it.
        first.mutate(MutableTransformablePagingSource.Mutation.AddReplaceItem(Item("3", "draft")))
        refresh(ItemsSource(server))

        first.invalidate()
        val reloaded = ItemsSource(server)

        assertEquals(listOf(Item("1", "new")), refresh(reloaded).data)
        // One load shows that after invalidate the kept pages were dropped and the server was
        // asked again.
        assertEquals(1, reloaded.loads)
    }
}
