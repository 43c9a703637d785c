package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.SearchOrderInput
import com.telravia.mobile.data.webservice.graphql.query.input.filter.OfferFilterDto
import com.telravia.mobile.data.webservice.graphql.query.input.filter.ProductFilterDto
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.connection.ProductConnection
import com.telravia.mobile.model.filter.ProductGroupFilter
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.orderby.ProductOrderBy
import com.telravia.mobile.model.product.Product
import com.telravia.mobile.model.product.ProductGroup

/** Products and offers come in pages of this size. */
const val PRODUCTS_PAGE_SIZE = 20

/**
 * Up to [first] products after the cursor [after] that [filter] keeps (its name/article search
 * included), sorted by [orderBy], with the prices of [searchOrder]'s site. [setClass] is the
 * product projection the list shows; the offers' attributes are asked for only when
 * [getAttributes]. A [first] of 0 asks for the count alone (the filter screen's total).
 */
class ProductsQuery(
    setClass: Class<out Product>,
    after: String?,
    filter: ProductFilterDto?,
    first: Int?,
    searchOrder: SearchOrderInput?,
    orderBy: List<ProductOrderBy>,
    getAttributes: Boolean,
) : QueryReflect<ProductsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("products").apply {
            first(first ?: PRODUCTS_PAGE_SIZE)
            after(after)
            filter("ProductFilter", filter)
            argument("searchOrder", "SearchOrderInput", searchOrder)
            argument("orderBy", "[ProductOrderBy!]", orderBy)
            argument("withAttributes", "Boolean", getAttributes.takeIf { it })
        }.build()
    }, 0),
) {
    init {
        check(setClass == Product.Set2::class.java) { "Products are listed as Product.Set2" }
    }

    @JsonClass(generateAdapter = true)
    class Result(val products: ProductConnection?) : Queryable
}

/** The product [id] with its offers. */
class ProductQuery(id: String) : QueryReflect<ProductQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("product").apply { argument("id", "ID!", id) }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val product: Product.Set1?) : Queryable
}

/** Page [page] (from 1) of the offers that [filter] keeps. */
class OffersQuery(filter: OfferFilterDto?, page: Int?) : QueryReflect<OffersQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("offers").apply {
            first(PRODUCTS_PAGE_SIZE)
            argument("page", "Int", page)
            filter("OfferFilter", filter)
        }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val offers: Connection<Offer.Set1>?) : Queryable
}

/** One page ([count] at most) of the product groups that [filter] keeps, after the cursor [after]. */
class ProductGroupsQuery(after: String?, filter: ProductGroupFilter?, count: Int = PRODUCTS_PAGE_SIZE) : QueryReflect<ProductGroupsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("productGroups").apply {
            first(count)
            after(after)
            filter("ProductGroupFilter", filter)
        }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val productGroups: Connection<ProductGroup.Set1>?) : Queryable
}
