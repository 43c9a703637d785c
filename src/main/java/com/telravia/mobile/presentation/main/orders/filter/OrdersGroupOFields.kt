package com.telravia.mobile.presentation.main.orders.filter

import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import kotlinx.parcelize.Parcelize

/** The groups of the order filter's field settings: the chosen fields, the order's own fields, its custom fields. */
@Parcelize
enum class OrdersGroupOFields(override val nameResId: Int) : GroupOFields {
    ActiveFields(R.string.fields_group_active),
    Main(R.string.fields_group_main),
    CustomFields(R.string.fields_group_custom),
}
