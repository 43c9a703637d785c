/*
 * Holds the catalog filter for the server and builds it from ProductFilter. Flags, prices and
 * quantities are copied as they are, and each picked entity is reduced to one string.
 */
package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.filter.ProductFilter

/** The product catalog's filter as the CRM reads it: the picked entities go by id or code. */
@JsonClass(generateAdapter = true)
class ProductFilterDto(
    val search: String?,
    val groups: List<String>?,
    val manufacturer: String?,
    val novelty: Boolean?,
    val popular: Boolean?,
    val recommended: Boolean?,
    val stock: Boolean?,
    val stores: List<String>?,
    val storeCity: String?,
    val storeRegion: String?,
    val minPrice: Int?,
    val maxPrice: Int?,
    val priceType: String?,
    val minQuantity: Double?,
    val maxQuantity: Double?,
    val sites: List<String>?,
) {
    /**
     * Stores lacking a code are dropped, and city and region go by name, not id. The one chosen
     * site becomes a one-item list, and no site gives null. An empty group list stays an empty
     * list rather than null.
     */
    constructor(filter: ProductFilter) : this(
        search = filter.mixNameProduct,
        groups = filter.groups?.map { it.id },
        manufacturer = filter.manufacturer,
        novelty = filter.novelty,
        popular = filter.popular,
        recommended = filter.recommended,
        stock = filter.stock,
        stores = filter.offersStore?.mapNotNull { it.code },
        storeCity = filter.offersStoreCity?.name,
        storeRegion = filter.offersStoreRegion?.name,
        minPrice = filter.priceFrom,
        maxPrice = filter.priceTo,
        priceType = filter.priceType?.code,
        minQuantity = filter.quantityFrom,
        maxQuantity = filter.quantityTo,
        sites = filter.site?.code?.let(::listOf),
    )
}
