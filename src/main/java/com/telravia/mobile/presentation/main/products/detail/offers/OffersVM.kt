package com.telravia.mobile.presentation.main.products.detail.offers

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.interactor.order.UpdateOrderProductQuantityUseCase
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.ProductRepository
import com.telravia.mobile.model.filter.OfferFilter
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.product.Product
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize

/**
 * The offers of one product (or, without a product, every offer matching the search), to open
 * or to add to an order. A quantity change updates the order, redraws the rows and hands the
 * updated order back under the request key.
 */
class OffersVM(
    handle: SavedStateHandle,
    private val productRepository: ProductRepository,
    private val filterRepository: FilterRepository,
    private val updateOrderProductQuantityUseCase: UpdateOrderProductQuantityUseCase,
    private val onCalculateOrderDiscountUseCase: OnCalculateOrderDiscountUseCase,
) : ViewModel(), OnQuantityChangedListener {

    /** Throws if the screen was opened without "args". */
    val args: Args = handle.getOrThrow("args")

    /** The order offers are added to; null while browsing. */
    val order = MutableLiveData<Order.Set1?>(args.order)

    private val query = MutableStateFlow(args.query)

    private val _onNotifyDataSetChanged = MutableLiveData<Event<Unit>>()
    val onNotifyDataSetChanged: LiveData<Event<Unit>> get() = _onNotifyDataSetChanged

    private val _result = MutableLiveData<Event<Bundle>>()

    /** The bundle to hand back under [Args.requestKey]: "result" holds the updated order. */
    val result: LiveData<Event<Bundle>> get() = _result

    @OptIn(ExperimentalCoroutinesApi::class)
    val listResults: Flow<PagingData<OfferItem>> = query
        .flatMapLatest { name ->
            Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
                OffersPagingSource(
                    OfferFilter(
                        ids = null,
                        productId = args.product?.id,
                        name = name?.takeIf { it.isNotBlank() },
                        sites = args.order?.site?.code?.let { listOf(it) },
                    )
                )
            }.flow
        }
        .cachedIn(viewModelScope)

    fun onSearch(query: String) {
        this.query.value = query
    }

    /**
     * Sets the offer's quantity in the order; 0 or less removes the line. A new line takes the
     * offer's price for the order.
     */
    override fun onQuantityChanged(orderProduct: OrderProduct?, quantity: Double, item: OfferItem) {
        val currentOrder = order.value ?: return
        val updatedOrder = updateOrderProductQuantityUseCase.execute(currentOrder, orderProduct, item.offer, quantity)
        publish(updatedOrder)
    }

    override fun onRemovePosition(orderProduct: OrderProduct?, item: OfferItem) {
        onQuantityChanged(orderProduct, 0.0, item)
    }

    private fun publish(updatedOrder: Order.Set1) {
        args.order = updatedOrder
        order.value = updatedOrder
        _onNotifyDataSetChanged.value = Event(Unit)
        _result.value = Event(bundleOf("result" to updatedOrder))
    }

    /** A row: the [offer], and [isAdding] while its add request is running. */
    data class OfferItem(val offer: Offer.Set2, val isAdding: Boolean)

    /**
     * [requestKey] receives the result ("" while browsing); [product] limits the list to its
     * offers; [order] is the order offers are added to; [query] is the starting search;
     * [isSendBottomMode] picks offers to send to a chat instead of adding them to an order.
     */
    @Parcelize
    class Args(
        val requestKey: String,
        val product: Product.Set2?,
        var order: Order.Set1?,
        val query: String?,
        val isSendBottomMode: Boolean,
    ) : Parcelable

    private inner class OffersPagingSource(private val filter: OfferFilter) : PagingSource<Int, OfferItem>() {

        override fun getRefreshKey(state: PagingState<Int, OfferItem>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OfferItem> {
            val page = params.key ?: 1
            return try {
                val connection = productRepository.offers(filter, page).await()
                val items = connection.node.orEmpty().map { OfferItem(it.listed(), false) }
                val hasNext = connection.pageInfo?.hasNextPage == true
                LoadResult.Page(items, if (page > 1) page - 1 else null, if (hasNext) page + 1 else null)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }

    /** The offer as the list shows it (the CRM answers the full offer): its price range spans its prices. */
    private fun Offer.listed(): Offer.Set2 = this as? Offer.Set2 ?: (this as Offer.Set1).let { offer ->
        val amounts = offer.prices.orEmpty().mapNotNull { it.price }
        val range = if (amounts.isEmpty()) null else Offer.PriceRange(amounts.minBy { it.amount }, amounts.maxBy { it.amount })
        Offer.Set2(offer.id, offer.name, offer.article, offer.barcode, offer.prices, offer.images, offer.unit, offer.quantity, range, offer.product, offer.properties)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
