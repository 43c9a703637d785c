package com.telravia.mobile.presentation.main.orders.filter

import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import kotlinx.parcelize.Parcelize

/**
 * The order filter's fields that are typed into. A field is saved under 1000000 plus its ordinal
 * (FilterFieldsOwnerPresentation.OrderFilterFieldsOwnerPresentation reads it back).
 */
@Parcelize
enum class OrdersNonExpandableFilterField(
    override val nameResId: Int,
    override val isDefault: Boolean,
) : FilterFieldPresentation.NonExpandable {
    CUSTOMER_SEARCH(R.string.order_filter_label_customer, true),
    PRODUCT_SEARCH(R.string.order_filter_label_product, true),
    DELIVERY_ADDRESS_CITY(R.string.order_filter_label_city, false),
    DELIVERY_ADDRESS_REGION(R.string.order_filter_label_region, false),
    ;

    override val group: GroupOFields get() = OrdersGroupOFields.Main

    override val ordinalVal: Int get() = NON_EXPANDABLE_OFFSET + ordinal

    companion object {
        /** Saved numbers of the typed-in fields start here, after the picker fields' ordinals. */
        const val NON_EXPANDABLE_OFFSET = 1000000
    }
}
