package com.telravia.mobile.model.order.payment

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime
import java.util.UUID

/**
 * A payment of an order. The nested sets are the projections the app queries.
 */
sealed class Payment : Queryable, Parcelable {
    abstract val id: String?

    /** A payment as the order screen shows and edits it; a new payment has no id yet. */
    @Parcelize
    data class Set1(
        override var id: String? = null,
        var amount: Money? = null,
        var amountManual: Boolean? = null,
        var comment: String? = null,
        var paidAt: LocalDateTime? = null,
        var status: PaymentStatus.Set1? = null,
        var type: PaymentType.Set1? = null,
        var isIntegrationPayment: Boolean? = null,
        var invoices: List<PaymentInvoice.Set2>? = null,
        var refunds: List<PaymentRefund.Set2>? = null,
        /** Tells a payment not saved yet (no id) apart; not a CRM field. */
        @Transient private var localId: String = UUID.randomUUID().toString(),
    ) : Payment() {
        /** The payment's id, or for a payment not saved yet its local one. */
        val identifier: String get() = id ?: localId
    }

    /** A payment with its amount and type, as payment links show it. */
    @Parcelize
    data class Set3(
        override val id: String,
        val amount: Money?,
        val type: PaymentType.Set2?,
        val status: PaymentStatus.Set1?,
        val invoices: List<PaymentInvoice.Set2>?,
    ) : Payment()
}
