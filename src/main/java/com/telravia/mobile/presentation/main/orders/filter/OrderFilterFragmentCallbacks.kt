/*
 * Serves two jobs for the filter fragment, chosen by id: id 0 applies a picked filter template,
 * and ids 1 and up format one range field of the current filter into display text. Callers go
 * through the generic invoke, which casts the argument to the type the id expects.
 */
package com.telravia.mobile.presentation.main.orders.filter

import com.telravia.mobile.stringRangeToString
import com.telravia.mobile.rangeDateToString
import com.telravia.mobile.currencyRangeToString
import com.telravia.core.android.clone
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.app.toTime1String
import java.time.LocalTime

/** Applies a chosen template or formats a range field of the filter; [classId] selects which. */
class OrderFilterFragmentCallbacks(
    private val orderFilterFragment: OrderFilterFragment,
    private val classId: Int,
) : Function1<Any?, Any?> {
    /**
     * A null template, or one whose filter is not an OrderFilter, applies null. Otherwise the
     * presenter receives the result of clone() instead of the template's own filter object.
     */
    fun invoke(filterTemplate: FilterTemplate?) {
        val filter: Filter? = filterTemplate?.filter
        val appliedFilter: OrderFilter? = if (filter is OrderFilter) (filter as? OrderFilter) else null

        orderFilterFragment.presenter.apply {
            applyTemplateFilter(appliedFilter?.clone())
        }
    }

    /**
     * The fragment must be attached, since requireContext throws otherwise. Ids outside 1 to 7
     * format the creation date range.
     */
    fun invoke(filter: OrderFilter): String =
        when (classId) {
            1 -> rangeDateToString(orderFilterFragment.requireContext(), filter.statusUpdatedAt)
            2 -> currencyRangeToString(
                orderFilterFragment.requireContext(),
                orderFilterFragment.presenter.defaultCurrencyCode,
                filter.prepaySumFrom,
                filter.prepaySumTo
            )
            3 -> rangeDateToString(orderFilterFragment.requireContext(), filter.paymentDate)
            4 -> rangeDateToString(orderFilterFragment.requireContext(), filter.fullPaymentDate)
            5 -> rangeDateToString(orderFilterFragment.requireContext(), filter.deliveryDate)
            // Delivery times are stored as text. A value such as "09:30" is parsed to a LocalTime
            // before formatting, a null end stays null, and malformed text makes LocalTime.parse
            // throw.
            6 -> stringRangeToString(
                orderFilterFragment.requireContext(),
                filter.deliveryTimeFrom?.let { LocalTime.parse(it).toTime1String() },
                filter.deliveryTimeTo?.let { LocalTime.parse(it).toTime1String() }
            )
            7 -> rangeDateToString(orderFilterFragment.requireContext(), filter.shipmentDate)
            else -> rangeDateToString(orderFilterFragment.requireContext(), filter.createdAt)
        }

    override fun invoke(value: Any?): Any? =
        when (classId) {
            0 -> invoke(value as FilterTemplate?)
            1 -> invoke(value as OrderFilter)
            2 -> invoke(value as OrderFilter)
            3 -> invoke(value as OrderFilter)
            4 -> invoke(value as OrderFilter)
            5 -> invoke(value as OrderFilter)
            6 -> invoke(value as OrderFilter)
            7 -> invoke(value as OrderFilter)
            else -> invoke(value as OrderFilter)
        }
}
