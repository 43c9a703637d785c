package com.telravia.mobile.model.order.payment

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * An invoice of a payment at a payment service.
 */
sealed class PaymentInvoice : Queryable, Parcelable {

    @Parcelize
    data class Set2(
        val id: String,
        val status: PaymentInvoiceStatus?,
        val amount: Money?,
        val createdAt: LocalDateTime?,
        val link: String?,
    ) : PaymentInvoice()
}
