package com.telravia.mobile.model.offer

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.product.Product
import kotlinx.parcelize.Parcelize

/**
 * A trade offer (a product variant). The nested sets are the projections the app queries.
 */
sealed class Offer : Queryable, Parcelable {
    abstract val id: String
    abstract val name: String?
    abstract val article: String?
    abstract val barcode: String?
    abstract val prices: List<OfferPrice>?
    abstract val images: List<String>?
    abstract val unit: Unit?

    /** The offer's property with the code [code] (size, colour, ...), if the offer has it. */
    fun findProperty(code: String): Property? = when (this) {
        is Set1 -> properties
        is Set2 -> properties
    }?.firstOrNull { it.code == code }

    /** An offer as an order product holds it. */
    @Parcelize
    data class Set1(
        override val id: String,
        override val name: String?,
        override val article: String?,
        override val barcode: String?,
        override val prices: List<OfferPrice>?,
        override val images: List<String>?,
        override val unit: Unit?,
        val quantity: Double?,
        val purchasePrice: Money?,
        val weight: Double?,
        val length: Double?,
        val width: Double?,
        val height: Double?,
        val properties: List<Property>?,
        val inventories: List<Inventory>?,
        val product: Product.Set3?,
    ) : Offer()

    /** An offer as product lists show it. */
    @Parcelize
    data class Set2(
        override val id: String,
        override val name: String?,
        override val article: String?,
        override val barcode: String?,
        override val prices: List<OfferPrice>?,
        override val images: List<String>?,
        override val unit: Unit?,
        val quantity: Double?,
        val priceRange: PriceRange?,
        val product: Product.Set3?,
        val properties: List<Property>? = null,
    ) : Offer()

    /** A unit of measure. */
    @Parcelize
    data class Unit(
        val code: String?,
        val name: String?,
        val sym: String?,
    ) : Queryable, Parcelable

    /** The lowest and highest price of an offer. */
    @Parcelize
    data class PriceRange(
        val min: Money,
        val max: Money,
    ) : Queryable, Parcelable

    /** A property of an offer (size, colour, ...). */
    @Parcelize
    data class Property(
        val code: String?,
        val name: String?,
        val value: String?,
    ) : Queryable, Parcelable
}
