/*
 * Renders single order-list fields through their valueProvider against a mostly empty Order.Set2
 * and checks the text that comes out. order builds the row data with only payments and order type
 * varying. render fixes the currency, context, locale and span passed to every field. payment
 * wraps a type name in an OrderMethodDTO. The tests cover repeated payment types, an inactive
 * order type and a missing one.
 */
package com.telravia.mobile.presentation.main.orders

import android.text.style.ForegroundColorSpan
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderCommunicationFlags
import com.telravia.mobile.model.order.dto.OrderMethodDTO
import com.telravia.mobile.model.order.dto.PaymentDTO
import android.text.Spanned
import com.telravia.mobile.model.order.OrderType
import com.telravia.mobile.presentation.main.orders.selectablefields.OrderFilterField
import com.telravia.mobile.presentation.main.orders.selectablefields.OrderTypeNameField
import com.telravia.mobile.presentation.main.orders.selectablefields.PaymentTypeNamesField
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** O1: the fields an order's list row shows. */
@RunWith(AppTestRunner::class)
class OrderRowFieldsTest {

    /**
     * Positional nulls fill every other constructor argument, so a field that reads any of them
     * sees null.
     */
    private fun order(payments: List<PaymentDTO>? = null, orderType: OrderType? = null) = Order.Set2(
        "1", null, null, null, "1A", null, OrderCommunicationFlags(false, false), null, null, null,
        null, null, null, null, null, orderType, null, null, null, null, null, null,
        payments = payments,
    )

    /**
     * The same ForegroundColorSpan instance goes to every field; the inactive-type test only
     * checks that some ForegroundColorSpan ends up on the text.
     */
    private fun render(field: OrderFilterField, order: Order.Set2): CharSequence? =
        field.valueProvider(order, "USD", RuntimeEnvironment.getApplication(), Locale.US, false, ForegroundColorSpan(0))

    /**
     * A null type gives a payment with no method. Otherwise the one string fills all three
     * OrderMethodDTO arguments.
     */
    private fun payment(type: String?) = PaymentDTO(null, type?.let { OrderMethodDTO(it, it, it) })

    @Test
    fun `O1 payment types are shown once each, in order of first appearance`() {
        val order = order(payments = listOf(payment("Cash"), payment("Card"), payment("Cash")))
        // Payments Cash, Card, Cash render as "Cash, Card": the second Cash is dropped and the
        // order of first appearance is kept.
        assertEquals("Cash, Card", render(PaymentTypeNamesField, order).toString())
    }

    @Test
    fun `O1 an inactive order type is shown dimmed`() {
        // The cast to Spanned fails the test if the inactive type comes back as plain text without
        // spans.
        val text = render(OrderTypeNameField, order(orderType = OrderType("1", "retail", false, "Retail"))) as Spanned
        assertEquals("Retail", text.toString())
        assertTrue(text.getSpans(0, text.length, ForegroundColorSpan::class.java).isNotEmpty())
    }

    @Test
    fun `O1 a missing order type shows the dash`() {
        // The em dash is the text shown when orderType is null.
        assertEquals("\u2014", render(OrderTypeNameField, order()).toString())
    }
}
