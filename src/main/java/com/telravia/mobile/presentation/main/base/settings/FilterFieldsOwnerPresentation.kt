package com.telravia.mobile.presentation.main.base.settings

import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.presentation.main.customers.filter.CustomerTypeFilterField
import com.telravia.mobile.presentation.main.customers.filter.CustomersExpandableFilterField
import com.telravia.mobile.presentation.main.customers.filter.CustomersGroupOFields
import com.telravia.mobile.presentation.main.customers.filter.CustomersNonExpandableFilterField
import com.telravia.mobile.presentation.main.customers.filter.CustomersTagsFilterField
import com.telravia.mobile.presentation.main.orders.filter.OrdersExpandableFilterField
import com.telravia.mobile.presentation.main.orders.filter.OrdersGroupOFields
import com.telravia.mobile.presentation.main.orders.filter.OrdersNonExpandableFilterField
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField
import kotlinx.parcelize.Parcelize

/** The fields of a filter screen (orders' or customers'). */
sealed class FilterFieldsOwnerPresentation(customFieldEntity: CustomFieldEntity) :
    SettingsFieldsOwnerPresentation(customFieldEntity) {

    /** The orders filter, with the order custom fields. */
    @Parcelize
    object OrderFilterFieldsOwnerPresentation : FilterFieldsOwnerPresentation(CustomFieldEntity.ORDER) {
        override val groupOActiveFields: GroupOFields get() = OrdersGroupOFields.ActiveFields
        override val groupOCustomFields: GroupOFields get() = OrdersGroupOFields.CustomFields
        override val groupOFields: List<GroupOFields> get() = OrdersGroupOFields.values().toList()

        // Expandable fields come first, then non-expandable ones; list positions differ from the
        // indexes getSettingsSelectableField takes.
        override val settingsSelectableFields: List<SettingsSelectableField>
            get() = OrdersExpandableFilterField.values().toMutableList<SettingsSelectableField>()
                .apply { addAll(OrdersNonExpandableFilterField.values()) }

        // 1000000 and above is an offset into the non-expandable fields (1000002 gives values()[2]);
        // anything else is an ordinal of the expandable ones. Out-of-range values throw.
        override fun getSettingsSelectableField(index: Int): SettingsSelectableField =
            if (index >= 1000000) OrdersNonExpandableFilterField.values()[index - 1000000]
            else OrdersExpandableFilterField.values()[index]
    }

    /** The customers filter, with the customer custom fields. */
    @Parcelize
    object CustomerFilterFieldsOwnerPresentation : FilterFieldsOwnerPresentation(CustomFieldEntity.CUSTOMER) {
        override val groupOActiveFields: GroupOFields get() = CustomersGroupOFields.ActiveFields
        override val groupOCustomFields: GroupOFields get() = CustomersGroupOFields.CustomFields
        override val groupOFields: List<GroupOFields> get() = CustomersGroupOFields.values().toList()

        // Expandable fields, then tags, then customer type, then non-expandable fields.
        override val settingsSelectableFields: List<SettingsSelectableField>
            get() = CustomersExpandableFilterField.values().toMutableList<SettingsSelectableField>().apply {
                add(CustomersTagsFilterField.INSTANCE)
                add(CustomerTypeFilterField.INSTANCE)
                addAll(CustomersNonExpandableFilterField.values())
            }

        // -1 is the tags field and -2 the customer type field; 1000000 and above is an offset into
        // the non-expandable fields; anything else an ordinal of the expandable ones.
        override fun getSettingsSelectableField(index: Int): SettingsSelectableField = when {
            index == -1 -> CustomersTagsFilterField.INSTANCE
            index == -2 -> CustomerTypeFilterField.INSTANCE
            index >= 1000000 -> CustomersNonExpandableFilterField.values()[index - 1000000]
            else -> CustomersExpandableFilterField.values()[index]
        }
    }
}
