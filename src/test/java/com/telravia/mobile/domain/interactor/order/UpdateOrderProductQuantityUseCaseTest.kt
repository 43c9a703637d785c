/*
 * Checks how the quantity use case edits an order's product lines. Quantity zero on a line with a
 * server id keeps the line but flags it deleted, and zero on a line without an id removes it. A
 * quantity for an offer that has no line adds one, priced through
 * GetPriceForNewOrderProductUseCase. Each call returns a changed order and leaves the input
 * order's list as it was.
 */
package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.offer.OfferPrice
import com.telravia.mobile.model.offer.PriceType
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.other.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner

@RunWith(AppTestRunner::class)
class UpdateOrderProductQuantityUseCaseTest {

    /**
     * Each offer carries one base price of 5.0, which a new line should take as its initial price.
     */
    private fun offer(id: String) = Offer.Set1(
        id, null, null, null, listOf(OfferPrice(Money(5.0, "RUB"), PriceType("base", null, null, true))),
        null, null, null, null, null, null, null, null, null, null, null,
    )

    /**
     * Uses the real price use case, so the new line's price comes from the offer's base price.
     */
    private val useCase = UpdateOrderProductQuantityUseCase(GetPriceForNewOrderProductUseCase())

    @Test
    fun `zero marks a saved line deleted, drops a new one, and a new offer gets its price`() {
        val saved = OrderProduct(id = "line1", offer = offer("a"), quantity = 2.0)
        val local = OrderProduct(offer = offer("b"))
        val order = Order.Set1(id = "o1", orderProducts = Connection(mutableListOf(saved, local)))

        // The calls are chained: the second works on the first one's result, so both removals end
        // up in one order.
        val afterRemove = useCase.execute(useCase.execute(order, saved, saved.offer, 0.0), local, local.offer, 0.0)
        // The local line without an id is gone, and only line1 remains.
        assertEquals(listOf("line1"), afterRemove.orderProducts?.node?.map { it.id })
        assertTrue(afterRemove.orderProducts!!.node!!.single().deleted)
        // The original order still holds both lines.
        assertEquals(2, order.orderProducts?.node?.size)

        // A null line with offer c and quantity 3 appends a new line at the end.
        val added = useCase.execute(order, null, offer("c"), 3.0).orderProducts!!.node!!.last()
        assertEquals("c", added.offer.id)
        assertEquals(3.0, added.quantity, 0.0)
        assertEquals(5.0, added.initialPrice?.amount)
    }
}
