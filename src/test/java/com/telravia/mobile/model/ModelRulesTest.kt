/*
 * Exercises behaviour on model classes: relative date ranges resolved against a given day,
 * setting, replacing and clearing order custom fields with a change listener, date-time values on
 * a custom field, and order cloning with product-line filtering. Each test builds its models
 * directly and drives them only through their own methods.
 */
package com.telravia.mobile.model

import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.model.customfield.CustomFieldType
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.OrderProductStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import java.time.LocalDate
import java.time.LocalDateTime

@RunWith(AppTestRunner::class)
class ModelRulesTest {

    /**
     * An offer with only an id and a name.
     */
    private fun offer(id: String) = Offer.Set1(
        id, "Offer $id", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    )

    @Test
    fun relativeRangeTakesTheBoundsOfItsPeriodOnTheGivenDay() {
        // synchronize fills dateFrom and dateTo from the relative period and the given day. For
        // last month from a mid-month day, that is the whole previous month, here a leap-year
        // February ending on the 29th.
        val range = RelativeDateRange(relativeDate = AnalyticsPeriodRelative.MONTH_LAST)
        range.synchronize(LocalDate.of(2024, 3, 15))

        assertEquals(LocalDate.of(2024, 2, 1), range.dateFrom)
        assertEquals(LocalDate.of(2024, 2, 29), range.dateTo)
        // The current week starts on Monday: the given day is a Friday, so dateFrom is four days
        // earlier.
        assertEquals(LocalDate.of(2024, 3, 11), AnalyticsPeriodRelative.WEEK_CURRENT.dateFrom(LocalDate.of(2024, 3, 15)))
    }

    @Test
    fun orderCustomFieldsAreSetReplacedAndCleared() {
        val size = CustomField.Set1("size", "Size", CustomFieldType.TYPE_STRING, CustomFieldEntity.ORDER, null, null, true, true, null, null)
        val order = Order.Set1(customFields = listOf(CustomFieldWithSingleValue(size, "S")))
        var changes = 0
        // Counts change notifications from the calls below.
        order.onChangedListener = { changes++ }

        order.setCustomFieldValue("size", "M")
        // colour matches no field in the list. Whatever setting it does, clearing it leaves only
        // size in the list.
        order.setCustomFieldValue("colour", "red")
        order.clearCustomFieldValue("colour")

        assertEquals(listOf(CustomFieldWithSingleValue(size, "M")), order.customFields)
        // One notification per call, including both calls on colour.
        assertEquals(3, changes)
    }

    @Test
    fun customFieldDateTimeIsKeptWithTheDeviceOffset() {
        // A date-time field that starts with no value.
        val visit = CustomField.Set1("visit", "Visit", CustomFieldType.TYPE_DATETIME, CustomFieldEntity.ORDER, null, null, false, true, null, null)
        val field = CustomFieldWithSingleValue(visit, null as String?)
        // The setter writes the value and the getter reads the same local date-time back.
        field.localDateTime = LocalDateTime.of(2024, 3, 15, 10, 30)

        assertEquals(LocalDateTime.of(2024, 3, 15, 10, 30), field.localDateTime)
        // An unparsable string gives a null localDate instead of throwing.
        assertNull(CustomFieldWithSingleValue(visit, "not a date").localDate)
    }

    @Test
    fun orderCloneIsDeepAndCanceledOrDeletedProductsAreLeftOut() {
        val kept = OrderProduct(id = "1", offer = offer("a"))
        // Its status flag marks the line canceled, so getNotCanceledProductList leaves it out.
        val canceled = OrderProduct(id = "2", offer = offer("b"), status = OrderProductStatus("st", true, "Canceled"))
        // Has no id and is flagged deleted, so it is left out too.
        val deleted = OrderProduct(offer = offer("c"), deleted = true)
        val order = Order.Set1(id = "10", orderProducts = Connection(mutableListOf(kept, canceled, deleted)))

        val copy = order.clone()
        // Changing the copy's first line must not reach the original order.
        copy.orderProducts!!.node!![0].quantity = 5.0

        assertEquals(listOf(kept), order.getNotCanceledProductList())
        // The original keeps the default quantity of 1.0, so the clone's lines are separate
        // objects.
        assertEquals(1.0, order.orderProducts!!.node!![0].quantity, 0.0)
        assertNotSame(order.orderProducts, copy.orderProducts)
        // The copy still finds the line by the same id, with the same identifier.
        assertEquals(kept.identifier, copy.getOrderProduct("1")!!.identifier)
    }
}
