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
        val status: PaymentInvoiceStatus,
        val amount: Money?,
        val createdAt: LocalDateTime,
        val link: String?,
        /** The payment service can still cancel it. */
        val cancellable: Boolean = false,
        /** The payment service can refund it. */
        val refundable: Boolean = false,
        /** Until when a payment waiting for capture holds. */
        val expiredAt: LocalDateTime? = null,
        val refunds: List<PaymentRefund.Set1>? = null,
    ) : PaymentInvoice()
}
