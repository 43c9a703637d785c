/*
 * Lists the customer filter's picker fields, each with its label resource and whether it belongs
 * to the default field set. Every entry reports the Main group of CustomersGroupOFields.
 * ordinalVal is the plain ordinal, while CustomersNonExpandableFilterField adds 1000000 to its own
 * ordinals. The saved numbers of the two enums therefore stay apart while this enum has fewer than
 * a million entries.
 */
package com.telravia.mobile.presentation.main.customers.filter

import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import kotlinx.parcelize.Parcelize

/**
 * The customer filter's fields that open a picker. A field is saved under its ordinal
 * (FilterFieldsOwnerPresentation.CustomerFilterFieldsOwnerPresentation reads it back), so new
 * fields go at the end.
 */
@Parcelize
enum class CustomersExpandableFilterField(
    override val nameResId: Int,
    override val isDefault: Boolean,
) : CustomersFilterField, FilterFieldPresentation.Expandable {
    SEGMENT(R.string.customer_filter_label_segments, true),
    ORDER_COUNT(R.string.customer_filter_label_orders_count, false),
    TASK_GROUP(R.string.customer_filter_label_tasks, false),
    FIRST_ORDER(R.string.customer_filter_label_first_order, false),
    LAST_ORDER(R.string.customer_filter_label_last_order, false),
    TOTAL_SUMM(R.string.customer_filter_label_total_summ, false),
    COST_SUMM(R.string.customer_filter_label_cost_summ, false),
    AVERAGE_SUMM(R.string.customer_filter_label_average_summ, false),
    MARKS(R.string.customer_filter_label_marks, false),
    MANAGERS_GROUPS(R.string.customer_filter_label_managers_groups, false),
    ATTACHMENT_GROUP(R.string.customer_filter_label_attachments, false),
    MANAGERS(R.string.customer_filter_label_managers, true),
    SITES(R.string.customer_filter_label_sites, true),
    CREATED_AT(R.string.customer_filter_label_created_at, true),
    SUBSCRIPTIONS(R.string.customer_filter_label_subscriptions, false),
    ;

    override val group: GroupOFields get() = CustomersGroupOFields.Main

    /**
     * For example, SEGMENT saves as 0 and SUBSCRIPTIONS as 14, while the typed-in EMAIL field
     * saves as 1000001.
     */
    override val ordinalVal: Int get() = ordinal
}
