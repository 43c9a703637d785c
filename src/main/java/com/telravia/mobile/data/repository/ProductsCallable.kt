/*
 * Builds and sends one products request each time call runs; Single.defer in
 * ProductRepositoryImpl.products runs it once per subscription.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.query.ProductsQuery
import com.telravia.mobile.data.webservice.graphql.query.input.SearchOrderInput
import com.telravia.mobile.data.webservice.graphql.query.input.filter.ProductFilterDto
import com.telravia.mobile.model.connection.ProductConnection
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.orderby.ProductOrderBy
import com.telravia.mobile.model.product.Product
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Builds one products request when called. The caller's page cursor arrives here as queryHash,
 * its page size as page.
 */
class ProductsCallable(
    private val filter: ProductFilter?,
    private val set: Order.Set1?,
    private val queryHash: String?,
    private val page: Int?,
    private val orderBy: List<ProductOrderBy>,
    private val getAttributes: Boolean,
    private val impl: ProductRepositoryImpl,
) : Callable<Single<ProductConnection>> {

    /**
     * Asks for results as Product.Set2. A null filter or set is sent as null, and a present set
     * becomes a SearchOrderInput built from the set and its own id.
     */
    override fun call(): Single<ProductConnection> {
        return impl.appServiceProvider.get().products(
            ProductsQuery(
                Product.Set2::class.java,
                queryHash,
                filter?.let(::ProductFilterDto),
                page,
                set?.let { SearchOrderInput(it, it.id) },
                orderBy,
                getAttributes
            )
        ).map {
            // A response without products yields an empty ProductConnection rather than an error.
            it.products ?: ProductConnection()
        }
    }
}
