package com.telravia.mobile.presentation.app.model

import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.mg.chat.Cost
import com.telravia.mobile.model.mg.chat.Quantity
import com.telravia.mobile.model.mg.chat.order.OrderItem
import com.telravia.mobile.model.mg.chat.payment.OrderPayment
import com.telravia.mobile.model.mg.chat.payment.OrderPaymentStatus
import com.telravia.mobile.model.order.payment.Payment
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.other.Money

/** The product lines an order message shows: not deleted, and not in a cancelling status. */
private fun Connection<OrderProduct>?.messageLines(): List<OrderProduct> =
    this?.node.orEmpty().filter { !it.deleted && it.status?.cancelStatus != true }

/**
 * The discount of the order's lines, each line's discount per unit times its quantity, as the
 * order message's discount. The currency is the lines' own, or the delivery cost's when no line
 * carries one. Null when no line is discounted.
 */
fun Connection<OrderProduct>?.discountsSumm(deliveryCost: Money?): Cost? {
    val lines = messageLines()
    val discount = lines.sumOf { (it.discountTotal?.amount ?: 0.0) * it.quantity }
    if (discount <= 0.0) return null
    val currency = lines.firstNotNullOfOrNull { it.discountTotal?.currency ?: it.initialPrice?.currency }
        ?: deliveryCost?.currency
        ?: return null
    return Cost(currency, discount.toFloat())
}

/** The order's lines as an order message lists them: name, quantity with its unit, unit price, first image. */
fun Connection<OrderProduct>?.toOrderItems(): List<OrderItem> =
    messageLines().map { product ->
        OrderItem(
            product.offer.name,
            Quantity(product.quantity.toFloat(), product.offer.unit?.sym),
            product.initialPrice?.let { Cost(it.currency, it.amount.toFloat()) },
            product.offer.images?.firstOrNull(),
        )
    }

/** The order's payments as an order message lists them: type name, amount and status. */
fun List<Payment.Set1>?.toOrderPayments(): List<OrderPayment> =
    orEmpty().map { payment ->
        OrderPayment(
            payment.type?.name,
            payment.amount?.let { Cost(it.currency, it.amount.toFloat()) },
            payment.status?.let { OrderPaymentStatus(it.name, it.paymentComplete) },
        )
    }
