/*
 * Turns an order filter into the short summary text shown for one filter block, chosen by the
 * integer id each instance holds. The companion exposes one shared instance for each id from 0 to
 * 19. Callers use the generic Function1 entry, which casts the argument and routes it to the typed
 * overload. Id 13 is the odd one out: it formats a single EntityMark rather than a filter, and id
 * 14 reuses it to join the filter's marks into one comma-separated string.
 */
package com.telravia.mobile.presentation.main.orders.filter

import com.telravia.mobile.presentation.app.model.toLocalizedString
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.model.filter.OrderFilter

/** Builds the summary text of an expandable filter block; [classId] selects the field. */
class OrderFilterBlockLabel(val classId: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    fun invoke(value: OrderFilter): String? =
        when (classId) {
            0 -> value.sourcesSimple
            1 -> value.sitesSimple ?: ""
            2 -> value.orderMethodsSimple
            3 -> value.paymentTypesSimple
            4 -> value.paymentStatusesSimple
            5 -> value.deliveryCouriersSimple
            6 -> value.deliveryTypesSimple
            7 -> value.shipmentStoresSimple
            8 -> value.mediumsSimple
            9 -> value.campaignsSimple
            10 -> value.adContentsSimple
            11 -> value.statusesSimple ?: ""
            12 -> value.managersSimple ?: ""
            // Each mark goes through MARK, whose id 13 makes the generic invoke call
            // toLocalizedString. Two marks A and B give "A, B", and null marks give an empty
            // string.
            14 -> value.marks.orEmpty().joinToString(", ", transform = MARK as (EntityMark) -> CharSequence)
            15 -> value.orderTypesSimple
            16 -> value.customerSearch
            17 -> value.deliveryAddressCity
            18 -> value.deliveryAddressRegion
            else -> value.productSearch
        }

    /**
     * Entry point used through Function1. The argument must be an OrderFilter for every id except
     * 13, which expects an EntityMark; a value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): String? =
        when (classId) {
            0 -> invoke(value as OrderFilter)
            1 -> invoke(value as OrderFilter)
            2 -> invoke(value as OrderFilter)
            3 -> invoke(value as OrderFilter)
            4 -> invoke(value as OrderFilter)
            5 -> invoke(value as OrderFilter)
            6 -> invoke(value as OrderFilter)
            7 -> invoke(value as OrderFilter)
            8 -> invoke(value as OrderFilter)
            9 -> invoke(value as OrderFilter)
            10 -> invoke(value as OrderFilter)
            11 -> invoke(value as OrderFilter)
            12 -> invoke(value as OrderFilter)
            13 -> (value as EntityMark).toLocalizedString()
            14 -> invoke(value as OrderFilter)
            15 -> invoke(value as OrderFilter)
            16 -> invoke(value as OrderFilter)
            17 -> invoke(value as OrderFilter)
            18 -> invoke(value as OrderFilter)
            else -> invoke(value as OrderFilter)
        }

    companion object {
        /**
         * JvmField exposes each shared instance to Java callers as a plain static field. The ids
         * must stay in step with the when branches above.
         */
        @JvmField
        val SOURCES = OrderFilterBlockLabel(0)

        @JvmField
        val SITES = OrderFilterBlockLabel(1)

        @JvmField
        val ORDER_METHODS = OrderFilterBlockLabel(2)

        @JvmField
        val PAYMENT_TYPES = OrderFilterBlockLabel(3)

        @JvmField
        val PAYMENT_STATUSES = OrderFilterBlockLabel(4)

        @JvmField
        val DELIVERY_COURIERS = OrderFilterBlockLabel(5)

        @JvmField
        val DELIVERY_TYPES = OrderFilterBlockLabel(6)

        @JvmField
        val SHIPMENT_STORES = OrderFilterBlockLabel(7)

        @JvmField
        val MEDIUMS = OrderFilterBlockLabel(8)

        @JvmField
        val CAMPAIGNS = OrderFilterBlockLabel(9)

        @JvmField
        val AD_CONTENTS = OrderFilterBlockLabel(10)

        @JvmField
        val STATUSES = OrderFilterBlockLabel(11)

        @JvmField
        val MANAGERS = OrderFilterBlockLabel(12)

        @JvmField
        val MARK = OrderFilterBlockLabel(13)

        @JvmField
        val MARKS_LABEL = OrderFilterBlockLabel(14)

        @JvmField
        val ORDER_TYPES = OrderFilterBlockLabel(15)

        @JvmField
        val CUSTOMER_SEARCH = OrderFilterBlockLabel(16)

        @JvmField
        val DELIVERY_ADDRESS_CITY = OrderFilterBlockLabel(17)

        @JvmField
        val DELIVERY_ADDRESS_REGION = OrderFilterBlockLabel(18)

        @JvmField
        val PRODUCT_SEARCH = OrderFilterBlockLabel(19)
    }
}
