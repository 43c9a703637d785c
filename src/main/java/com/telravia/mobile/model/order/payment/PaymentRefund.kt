package com.telravia.mobile.model.order.payment

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * A refund of a payment.
 */
sealed class PaymentRefund : Queryable, Parcelable {
    /** A refund as its invoice lists it (without the invoice, which would select itself). */
    @Parcelize
    data class Set1(
        val id: String,
        val comment: String?,
        val createdAt: LocalDateTime,
        val status: PaymentRefundStatus,
        val sum: Money,
    ) : PaymentRefund()


    @Parcelize
    data class Set2(
        val id: String,
        val comment: String?,
        val createdAt: LocalDateTime,
        val invoice: PaymentInvoice.Set2,
        val status: PaymentRefundStatus,
        val sum: Money,
    ) : PaymentRefund()
}
