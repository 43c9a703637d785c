/*
 * Each constant pairs a label resource with whether the field is shown by default, and every one
 * of them reports the Main group. Because ordinalVal is the plain ordinal and that number is what
 * gets stored, the order of the constants is part of the saved data.
 */
package com.telravia.mobile.presentation.main.orders.filter

import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import kotlinx.parcelize.Parcelize

/**
 * The order filter's fields that open a picker. A field is saved under its ordinal
 * (FilterFieldsOwnerPresentation.OrderFilterFieldsOwnerPresentation reads it back).
 */
@Parcelize
enum class OrdersExpandableFilterField(
    override val nameResId: Int,
    override val isDefault: Boolean,
) : FilterFieldPresentation.Expandable {
    /**
     * Declaration order fixes each saved number: STATUSES is 0, CREATED_AT_RELATIVE_DATE 1, and so
     * on. Inserting or reordering constants shifts every later number, so saved settings would
     * read back as other fields. isDefault is true only for STATUSES, CREATED_AT_RELATIVE_DATE,
     * MANAGERS, SITES and ORDER_PAYMENT_STATUS.
     */
    STATUSES(R.string.order_filter_label_statuses, true),
    CREATED_AT_RELATIVE_DATE(R.string.order_filter_label_created_at, true),
    STATUS_UPDATED_AT(R.string.order_filter_label_status_updated_at, false),
    MANAGERS(R.string.order_filter_label_managers, true),
    SITES(R.string.order_filter_label_sites, true),
    ORDER_TYPES(R.string.order_types, false),
    ORDER_METHODS(R.string.order_methods, false),
    ORDER_PAYMENT_STATUS(R.string.order_filter_label_paid, true),
    PAYMENT_TYPES(R.string.order_filter_label_payment_types, false),
    PAYMENT_DATE(R.string.order_filter_label_payment_date, false),
    FULL_PAYMENT_DATE(R.string.order_filter_label_full_payment_date, false),
    PREPAY_SUM(R.string.order_filter_label_prepay_sum, false),
    DELIVERY_TYPES(R.string.order_filter_label_delivery_types, false),
    DELIVERY_ESTIMATED_DATE(R.string.order_filter_label_delivery_date, false),
    DELIVERY_TIME(R.string.order_filter_label_delivery_time, false),
    DELIVERY_COURIERS(R.string.order_filter_label_delivery_couriers, false),
    SHIPMENT_DATE(R.string.order_filter_label_shipment_date, false),
    SHIPMENT_STORES(R.string.order_filter_label_shipment_stores, false),
    MARKS(R.string.order_filter_label_marks, false),
    SOURCES(R.string.order_filter_label_sources, false),
    SOURCES_MEDIUMS(R.string.order_filter_label_mediums, false),
    SOURCES_CAMPAIGNS(R.string.order_filter_label_campaigns, false),
    SOURCES_AD_CONTENTS(R.string.order_filter_label_ad_contents, false),
    ;

    /**
     * Every field answers Main, so this enum places none of them in ActiveFields or CustomFields.
     */
    override val group: GroupOFields get() = OrdersGroupOFields.Main

    /**
     * The highest value is 22 (SOURCES_AD_CONTENTS), well below the 1000000 where the typed-in
     * fields' numbers begin, so the two kinds can't collide.
     */
    override val ordinalVal: Int get() = ordinal
}
