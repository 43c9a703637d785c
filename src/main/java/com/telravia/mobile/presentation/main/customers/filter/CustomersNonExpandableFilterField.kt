package com.telravia.mobile.presentation.main.customers.filter

import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import kotlinx.parcelize.Parcelize

/**
 * The customer filter's fields that are typed into. A field is saved under 1000000 plus its
 * ordinal (FilterFieldsOwnerPresentation.CustomerFilterFieldsOwnerPresentation reads it back).
 */
@Parcelize
enum class CustomersNonExpandableFilterField(
    override val nameResId: Int,
    override val isDefault: Boolean,
) : CustomersFilterField, FilterFieldPresentation.NonExpandable {
    DISCOUNT_CARD_NUMBER(R.string.discount_card_number, false),
    EMAIL(R.string.customer_filter_label_email, true),
    CITY(R.string.customer_filter_label_city, false),
    REGION(R.string.customer_filter_label_region, false),
    NOTES(R.string.customer_filter_label_notes, false),
    ;

    override val group: GroupOFields get() = CustomersGroupOFields.Main

    override val ordinalVal: Int get() = NON_EXPANDABLE_OFFSET + ordinal

    companion object {
        /** Saved numbers of the typed-in fields start here, after the picker fields' ordinals. */
        const val NON_EXPANDABLE_OFFSET = 1000000
    }
}
