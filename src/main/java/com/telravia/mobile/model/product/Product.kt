package com.telravia.mobile.model.product

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.other.Money
import kotlinx.parcelize.Parcelize

/**
 * A product of the catalog. The nested sets are the projections the app queries.
 */
sealed class Product : Queryable, Parcelable {
    abstract val id: String
    abstract val type: ProductType
    abstract val imageUrl: String?

    /** The whole product, as the product screen shows it. */
    @Parcelize
    data class Set1(
        override val id: String,
        override val type: ProductType,
        val article: String?,
        val description: String?,
        override val imageUrl: String?,
        val manufacturer: String?,
        val maxPrice: Money?,
        val minPrice: Money?,
        val name: String?,
        val novelty: Boolean?,
        val offersWithPagination: Connection<Offer.Set2>?,
        val popular: Boolean?,
        val quantity: Double?,
        val recommended: Boolean?,
        val stock: Boolean?,
        val url: String?,
    ) : Product()

    /** A product as the product list shows it. */
    @Parcelize
    data class Set2(
        override val id: String,
        override val type: ProductType,
        val article: String?,
        override val imageUrl: String?,
        val maxPrice: Money?,
        val minPrice: Money?,
        val name: String?,
        val novelty: Boolean?,
        val offersWithPagination: Connection<Offer.Set2>?,
        val popular: Boolean?,
        val quantity: Double?,
        val recommended: Boolean?,
        val stock: Boolean?,
    ) : Product()

    /** A product as its offers name it. */
    @Parcelize
    data class Set3(
        override val id: String,
        override val type: ProductType,
        val groups: List<ProductGroup.Set1>?,
        override val imageUrl: String?,
        val manufacturer: String?,
        val markable: Boolean?,
        val url: String?,
    ) : Product()
}
