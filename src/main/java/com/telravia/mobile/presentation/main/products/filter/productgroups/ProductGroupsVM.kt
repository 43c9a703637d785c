/*
 * Holds the state for one product-group level: the filter that picks which groups load, the paging
 * source that turns repository pages into list rows, and the current single selection. Each
 * selection rewrites the already loaded rows in the live paging source and also posts a result
 * bundle under the request key the opening level supplied. Results from deeper levels come in
 * through onFragmentResult and go through the same selection path, so a pick made deep in the tree
 * is passed up one level at a time. Expand requests travel to the fragment through the expandGroup
 * event.
 */
package com.telravia.mobile.presentation.main.products.filter.productgroups

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ProductRepository
import com.telravia.mobile.model.Response
import com.telravia.mobile.model.filter.ProductGroupFilter
import com.telravia.mobile.model.product.ProductGroup
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@HiltViewModel
class ProductGroupsVM @Inject constructor(
    private val productRepository: ProductRepository,
    savedStateHandle: SavedStateHandle,
    logException: LogExceptionUseCase,
) : PagingListFragmentVM(logException), FragmentResultGenericListener<`RequestKey$ProductGroup`> {
    companion object {
        // A group with children is shown as expandable, otherwise as a selectable row
        fun ProductGroup.Set1.mapToExpandable(
            currentGroup: ProductGroup.Set1?,
        ): ProductGroupAdapterItem {
            // The elvis applies before the comparison, so a group with a totalCount of 3 becomes
            // expandable, while null children or a count of 0 yield a selectable row that is
            // checked only if its id matches currentGroup's.
            return if (children?.totalCount ?: 0 > 0) {
                ExpandableProductGroups(
                    this, listOfNotNull(currentGroup)
                )
            } else {
                SelectableProductGroup(
                    this,
                    currentGroup?.id == id
                )
            }
        }
    }

    val args = savedStateHandle.getOrThrow<Args>("args")

    /**
     * Starts from the first group handed down by the opening level, shown as a checked row, or
     * from null when none was given.
     */
    private val selectedProductGroup =
        MutableLiveData<ProductGroupAdapterItem?>(
            args.selectedProductGroups?.firstOrNull()
                ?.let { SelectableProductGroup(it, true) })
    val onSelectedProductGroup: LiveData<ProductGroupAdapterItem?> = selectedProductGroup

    override val currentFilter: StateFlow<ProductGroupFilter?> by lazy {
        MutableStateFlow(
            ProductGroupFilter().also {
                it.active = true
                // A sub-level lists the children of its parent, while the top level asks for level
                // 1, and both are limited to active groups and to the site when one is set.
                if (args.parentProductGroup != null) {
                    it.parent = args.parentProductGroup.id
                } else {
                    it.lvl = 1
                }
                if (args.siteId != null) {
                    it.site = listOf(args.siteId)
                }
            },
        )
    }

    var currentPagingSource: ProductGroupsPagingSource? = null
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>> {
        // Pages of 10 move forward only through the page cursor, with no previous key, and a cast
        // failure happens if the base passes a filter of another type.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                ProductGroupsPagingSource(
                    filter as ProductGroupFilter,
                    getInitialPage = { null },
                    getPrevKey = { null },
                    getNextKey = { pageInfo?.nextPageCursor() },
                ).also {
                    // Each invalidation builds a new source, so the newest one is kept for
                    // selectProductGroup to rewrite its loaded rows.
                    currentPagingSource = it
                }
            }
        ).flow
    }

    var productGroupRequestKey: `RequestKey$ProductGroup`? = null
    var requestKeys: Array<`RequestKey$ProductGroup`>? = null
    /**
     * An empty result list becomes a null group, which clears this level's selection and forwards
     * an empty result upward as well.
     */
    override fun onFragmentResult(result: Bundle, requestKey: `RequestKey$ProductGroup`) {
        selectProductGroup(
            result.getParcelableArrayList<ProductGroup.Set1>("result")?.firstOrNull(),
            true,
            false
        )
    }

    val expandGroup: MutableLiveData<Event<Pair<ProductGroup.Set1?, List<ProductGroup.Set1>>>> =
        MutableLiveData()
    val onExpandGroup: LiveData<Event<Pair<ProductGroup.Set1?, List<ProductGroup.Set1>>>> = expandGroup
    fun selectProductGroup(group: ProductGroup.Set1?, isChecked: Boolean, attachToParent: Boolean) {
        selectedProductGroup.let { liveData ->
            if (isChecked && group != null) {
                // Rows pass true here, but results from deeper levels pass false because their
                // group already has its parent set; this mutates the group object itself.
                if (attachToParent) {
                    group.parent = args.parentProductGroup
                }
                // The selection is mapped against itself, so a leaf becomes a checked row and a
                // group with children becomes an expandable item listing itself.
                liveData.value = group.mapToExpandable(group)
                currentPagingSource?.updateAllItems(null) { item ->
                    val listItem = if (item is SelectableProductGroup) {
                        SelectableProductGroup(
                            item.productGroup,
                            item.productGroup.id == group.id,
                        )
                    } else if (item is ExpandableProductGroups) {
                        // Every expandable row now carries the picked group as its selection, so
                        // opening it later passes that group down to the child level.
                        ExpandableProductGroups(
                            item.productGroup, listOf(group)
                        )
                    } else {
                        item
                    }
                    listItem
                }
            } else {
                liveData.value = null
                // Clearing unchecks every selectable row and leaves expandable rows as they were.
                currentPagingSource?.updateAllItems(null) { item ->
                    val listItem = if (item is SelectableProductGroup) {
                        SelectableProductGroup(
                            item.productGroup,
                            false,
                        )
                    } else {
                        item
                    }
                    listItem
                }
            }
            // Posted after every change, including a clear, with a list of zero or one group,
            // which keeps each ancestor level in step.
            setResultEvent.value = Event(
                args.requestKey.orEmpty() to Bundle().apply {
                    putParcelableArrayList(
                        "result",
                        ArrayList(listOfNotNull(liveData.value?.productGroup))
                    )
                },
            )
        }
    }

    @Parcelize
    data class Args(
        val selectedProductGroups: List<ProductGroup.Set1>? = null,
        val parentProductGroup: ProductGroup.Set1? = null,
        val siteId: String? = null,
        val requestKey: String? = null,
    ) : Parcelable

    /**
     * Inner so that pages can read the repository and the current selection when they are mapped.
     */
    inner class ProductGroupsPagingSource(
        filter: ProductGroupFilter,
        getInitialPage: Page<PageToken>.() -> Throwable?,
        getPrevKey: Page<PageToken>.() -> PageToken?,
        getNextKey: Page<PageToken>.() -> PageToken?,
    ) : BasePagingSource<ProductGroupFilter, PageToken, ProductGroupAdapterItem>(
        getCurrentFilter = { filter },
        getInitialPage = getInitialPage,
        getPrevKey = getPrevKey,
        getNextKey = getNextKey,
    ) {
        override suspend fun getResult(
            params: PagingSource.LoadParams<PageToken>,
            filter: ProductGroupFilter,
        ): PagingSource.LoadResult<PageToken, ProductGroupAdapterItem> {
            return when (
                val response = productRepository.getProductGroups(filter, params.key)
            ) {
                is Response.Success -> {
                    // Rows loaded after a selection are mapped against it, so they show the same
                    // checked state as rows that were rewritten in place.
                    response.map { groupsPage ->
                        groupsPage.items.map { dest ->
                            dest.mapToExpandable(selectedProductGroup.value?.productGroup)
                        }
                    }
                }

                is Response.Error -> {
                    // A missing error description gives an error with an empty message.
                    PagingSource.LoadResult.Error(Throwable(response.errorDescription ?: ""))
                }

                is Response.EmptyBody -> {
                    PagingSource.LoadResult.Error(Throwable("EmptyBody"))
                }
            }
        }
    }
}
