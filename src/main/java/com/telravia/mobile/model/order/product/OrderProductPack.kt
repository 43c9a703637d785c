package com.telravia.mobile.model.order.product

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.store.Store
import kotlinx.parcelize.Parcelize

/**
 * A part of an order product reserved in one store, with its purchase price.
 */
@Parcelize
data class OrderProductPack(
    val id: String?,
    val store: Store?,
    var quantity: Double?,
    var purchasePrice: Money?,
) : Queryable, Parcelable
