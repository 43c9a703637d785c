package com.telravia.mobile.presentation.main.customers.selectablefields

import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import kotlinx.parcelize.Parcelize

/** The groups of the customer list's row-field settings: the chosen fields, the customer's own fields, its custom fields. */
@Parcelize
enum class CustomersGroupOFields(override val nameResId: Int) : GroupOFields {
    ActiveFields(R.string.fields_group_active),
    Main(R.string.fields_group_main),
    CustomFields(R.string.fields_group_custom),
}
