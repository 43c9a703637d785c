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
import io.reactivex.Single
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
    ): Single<ProductConnection<*>> {
        // Defer builds and sends the request only on subscription, so every subscriber gets a
        // fresh request on the io scheduler. With no orderBy, results are sorted by name,
        // descending.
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
            appServiceProvider.get().product(ProductQuery(id = id)).map {
                // A response without a product fails the Single with IllegalStateException instead
                // of emitting null.
                checkNotNull(it.product)
            }
        }
        .subscribeOn(Schedulers.io())
}
