package com.telravia.mobile.model.order.product

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.store.Store
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * A part of an order product reserved in one store, with its purchase price.
 */
@Parcelize
data class OrderProductPack(
    var id: String? = null,
    var store: Store? = null,
    var quantity: Double? = null,
    var purchasePrice: Money? = null,
    // The reserve popup's fields, edited on the device only; transient, so no query asks for them
    @Transient var shipmentDate: LocalDate? = null,
    @Transient var invoiceNumber: String? = null,
    @Transient var deliveryNoteNumber: String? = null,
) : Queryable, Parcelable
