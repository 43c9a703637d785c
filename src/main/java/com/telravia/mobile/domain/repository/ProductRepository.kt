/*
 * Declares the reads of the product catalogue. Products, a single product and offers come back as
 * RxJava Singles and are paged by a page number. Product groups are read in a suspend call, paged
 * by an after cursor and wrapped in Response.
 */
package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.Response
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.connection.ProductConnection
import com.telravia.mobile.model.filter.OfferFilter
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.filter.ProductGroupFilter
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.orderby.ProductOrderBy
import com.telravia.mobile.model.product.Product
import com.telravia.mobile.model.product.ProductGroup
import io.reactivex.Single

/** Products, offers and product groups. */
interface ProductRepository {
    /**
     * Only getAttributes is required; the search value, filter, page, sort list and pagingSource
     * order may each be null.
     */
    fun products(
        searchValue: String?,
        filter: ProductFilter?,
        page: Int?,
        orderBy: List<ProductOrderBy>?,
        pagingSource: Order.Set1?,
        getAttributes: Boolean,
    ): Single<ProductConnection>

    fun product(id: String): Single<Product.Set1>

    fun offers(filter: OfferFilter?, page: Int?): Single<Connection<Offer>>

    suspend fun getProductGroups(filter: ProductGroupFilter?, after: String?): Response<Connection<ProductGroup.Set1>>
}
