/*
 * These tests check the composite adapters that choose a binder by item class. Each item is drawn
 * by the binder registered for its class, and binders get distinct view types. A changed row
 * arrives as a single range change carrying the binder's payload. Holders can be created from a
 * binder's view type before any item exists. Paging placeholders bind to nothing.
 */
package com.telravia.core.android.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@RunWith(AppTestRunner::class)
class CompositeAdapterTest {

    private data class Header(val title: String)
    private data class Row(val id: String, val text: String)

    private class TextBinding(val text: TextView) : ViewBinding {
        override fun getRoot() = text
    }

    /**
     * This test binder draws a label into a TextView and records every label bound and every
     * payload. It uses the id function for identity, equality for contents, and the new label as
     * the change payload.
     */
    private class TextBinder<T : Any>(
        private val id: (T) -> Any,
        private val label: (T) -> String,
    ) : ViewBindingViewBinder<T, TextBinding>() {
        val bound = mutableListOf<String>()
        val payloads = mutableListOf<Any>()

        /**
         * No layout is inflated: a bare TextView built from the parent's context is the row.
         */
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup) =
            TextBinding(TextView(parent.context))

        override fun bind(binding: TextBinding, item: T) {
            binding.text.text = label(item)
            bound += label(item)
        }

        override fun bindPayload(binding: TextBinding, item: T, payload: Any) {
            payloads += payload
        }

        override fun areItemsTheSame(oldItem: T, newItem: T) = id(oldItem) == id(newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun getChangePayload(oldItem: T, newItem: T): Any = label(newItem)
    }

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * The commit callback can depend on the paused Robolectric main looper, so the looper is idled
     * repeatedly until the latch opens. Fifty rounds of up to 20 ms each allow about a second
     * before the test fails.
     */
    private fun CompositeAdapter.submitAndWait(items: List<Any>) {
        val latch = CountDownLatch(1)
        submitList(items) { latch.countDown() }
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (latch.await(20, TimeUnit.MILLISECONDS)) return
        }
        error("diff not committed")
    }

    /**
     * A holder is created and bound for every position directly, with no RecyclerView, so each
     * binder's bound list shows what it drew, in position order.
     */
    private fun CompositeAdapter.bindAll() {
        for (position in 0 until itemCount) {
            val holder = onCreateViewHolder(parent, getItemViewType(position))
            onBindViewHolder(holder, position)
        }
    }

    @Test
    fun itemsAreDrawnByTheBinderOfTheirClass() {
        val headers = TextBinder<Header>({ it.title }, { "header ${it.title}" })
        val rows = TextBinder<Row>({ it.id }, { "row ${it.text}" })
        // Binders are registered as item-class-to-binder pairs, and both rows below resolve to the
        // row binder.
        val adapter = CompositeAdapter(Header::class.java to headers, Row::class.java to rows)

        adapter.submitAndWait(listOf(Header("Orders"), Row("1", "first"), Row("2", "second")))
        adapter.bindAll()

        assertEquals(listOf("header Orders"), headers.bound)
        assertEquals(listOf("row first", "row second"), rows.bound)
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1))
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(2))
    }

    @Test
    fun changedRowIsUpdatedInPlaceWithTheBindersPayload() {
        val rows = TextBinder<Row>({ it.id }, { it.text })
        // SimpleAdapter takes a single binder, so every item here is a Row.
        val adapter = SimpleAdapter(rows)
        val changes = mutableListOf<Triple<Int, Int, Any?>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changes += Triple(positionStart, itemCount, payload)
            }
        })
        adapter.submitAndWait(listOf(Row("1", "new"), Row("2", "paid")))

        // Row 1 is equal and row 2 keeps its id with new text. The diff therefore reports one
        // change at position 1 with the payload "shipped" from getChangePayload, not a removal
        // plus an insertion.
        adapter.submitAndWait(listOf(Row("1", "new"), Row("2", "shipped")))

        assertEquals(listOf(Triple(1, 1, "shipped")), changes)
    }

    /** A list's pool creates a binder's rows ahead, by the binder's view type, before any item. */
    @Test
    fun rowsOfABinderAreCreatedByItsViewTypeBeforeItsItemsArrive() {
        val headers = TextBinder<Header>({ it.title }, { "header ${it.title}" })
        val rows = TextBinder<Row>({ it.id }, { "row ${it.text}" })
        val adapter = CompositeAdapter(Header::class.java to headers, Row::class.java to rows)

        // A holder is created from the row binder's view type before any list is submitted, as a
        // recycled view pool may do. It must already carry that binder's binding.
        val ahead = adapter.onCreateViewHolder(parent, rows.viewType)
        adapter.submitAndWait(listOf(Header("Orders"), Row("1", "first")))

        assertEquals(true, ahead.binding is TextBinding)
        assertEquals(headers.viewType, adapter.getItemViewType(0))
        assertEquals(rows.viewType, adapter.getItemViewType(1))
        assertNotEquals(headers.viewType, rows.viewType)
    }

    /** Placeholders (positions of items not loaded yet) of a paging adapter are rows that show nothing. */
    @Test
    fun placeholdersOfAPagingAdapterAreNotDrawn() {
        val rows = TextBinder<Row>({ it.id }, { "row ${it.text}" })
        val adapter = CompositePagingDataAdapter(Row::class.java to rows)
        val source = object : PagingSource<Int, Any>() {
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> =
                LoadResult.Page(listOf(Row("1", "first")), null, null, itemsBefore = 0, itemsAfter = 2)
            override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
        }
        val scope = MainScope()
        // Placeholders are enabled and the page reports two items after its one row, so the
        // adapter should count 3 positions, two of them unloaded.
        scope.launch { Pager(PagingConfig(pageSize = 1, enablePlaceholders = true)) { source }.flow.collectLatest { adapter.submitData(it) } }
        // The loop sleeps and idles the main looper until the count reaches 3 or 50 rounds pass;
        // the assertion below catches the timeout case.
        repeat(50) { if (adapter.itemCount < 3) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        scope.cancel()

        assertEquals(3, adapter.itemCount)
        for (position in 0 until adapter.itemCount) {
            // Binding the two placeholder positions must not reach the row binder, so only the
            // loaded row is recorded.
            adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)), position)
        }
        assertEquals(listOf("row first"), rows.bound)
    }
}
