/*
 * Reads products, a single product, offers and product groups from the GraphQL service that
 * appServiceProvider.get() returns. The Rx methods wrap the service call in Single.defer or
 * rxSingle, so the provider is asked for its service and the request is built only when a
 * subscriber arrives. Each subscription therefore sends a new request, on the io scheduler.
 * products hands the request building to ProductsCallable, which reads appServiceProvider back
 * through the repository reference it is given. getProductGroups is the coroutine form and turns
 * failures into Response.Error instead of throwing.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.ProductQuery
import com.telravia.mobile.domain.repository.ProductRepository
import com.telravia.mobile.model.connection.ProductConnection
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.orderby.Direction
import com.telravia.mobile.model.orderby.ProductOrderBy
import com.telravia.mobile.model.orderby.ProductOrderByFields
import com.telravia.mobile.data.webservice.graphql.query.OffersQuery
import com.telravia.mobile.data.webservice.graphql.query.ProductGroupsQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.OfferFilterDto
import com.telravia.mobile.model.Response
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.OfferFilter
import com.telravia.mobile.model.filter.ProductGroupFilter
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.product.ProductGroup
import io.reactivex.Single
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.schedulers.Schedulers

class ProductRepositoryImpl(

    val appServiceProvider: AppServiceProvider,
    val offersPagingSourceFactory: OffersPagingSource.Factory

) : ProductRepository {

    override fun products(
        searchValue: String?,
        filter: ProductFilter?,
        page: Int?,
        orderBy: List<ProductOrderBy>?,
        pagingSource: Order.Set1?,
        getAttributes: Boolean
    ): Single<ProductConnection> {
        // When orderBy is null the list defaults to one name-descending order; an empty list is
        // not null and is passed on as it is. searchValue fills ProductsCallable's queryHash slot
        // and pagingSource fills its set slot.
        return Single
            .defer(
                ProductsCallable(
                    filter,
                    pagingSource,
                    searchValue,
                    page,
                    orderBy ?: listOf(ProductOrderBy(Direction.DESC, ProductOrderByFields.NAME)),
                    getAttributes,
                    this
                )
            )
            .subscribeOn(Schedulers.io())
    }

    override fun product(id: String) = Single
        .defer {
            // A response without a product makes checkNotNull throw IllegalStateException inside
            // map, which the Single then delivers as an error.
            appServiceProvider.get().product(ProductQuery(id = id)).map {
                checkNotNull(it.product)
            }
        }
        .subscribeOn(Schedulers.io())

    override fun offers(filter: OfferFilter?, page: Int?): Single<Connection<Offer>> = Single
        .defer {
            // A missing offers field yields an empty connection, as products does.
            appServiceProvider.get().offers(OffersQuery(filter?.let(::OfferFilterDto), page))
                .map(OffersResultMapper.INSTANCE)
        }
        .subscribeOn(Schedulers.io())

    /**
     * Up to [first] product groups [filter] keeps after the cursor [after]; the request is sent on
     * subscription, on the io scheduler.
     */
    fun productGroups(filter: ProductGroupFilter?, after: String?, first: Int): Single<Connection<ProductGroup.Set1>> =
        rxSingle {
            appServiceProvider.get().productGroups(ProductGroupsQuery(after, filter, first)).productGroups
                ?: Connection<ProductGroup.Set1>()
        }.subscribeOn(Schedulers.io())

    /** One page of the product groups [filter] keeps after the cursor [after]; a failure is answered as an error. */
    override suspend fun getProductGroups(filter: ProductGroupFilter?, after: String?): Response<Connection<ProductGroup.Set1>> =
        try {
            // This query is built without the first argument that productGroups passes, so the
            // page size is whatever ProductGroupsQuery uses when first is absent.
            val groups = appServiceProvider.get().productGroups(ProductGroupsQuery(after, filter)).productGroups
                ?: Connection<ProductGroup.Set1>()
            Response.Success(groups)
        } catch (e: Exception) {
            // Cancellation of the calling coroutine is rethrown so it still propagates. Any other
            // exception becomes an error response carrying only its message, which may be null.
            if (e is CancellationException) throw e
            Response.Error(e.message)
        }
}
