package com.telravia.mobile.presentation.main.base.settings

import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.model.settings.SavedSettingsRegularField
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation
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

/**
 * The owner of a filter's field settings: which fields the orders' or the customers' filter offers.
 * The two owners (FilterFieldsOwnerPresentation$OrderFilterFieldsOwnerPresentation.java and
 * FilterFieldsOwnerPresentation$CustomerFilterFieldsOwnerPresentation.java) are joined here as its
 * nested objects.
 */
sealed class FilterFieldsOwnerPresentation(customFieldEntity: CustomFieldEntity) :
    SettingsFieldsOwnerPresentation(customFieldEntity) {

    /** The fields a filter shows while the user has saved no choice: its default regular fields. */
    val defaultSavedPreviewFields: List<SavedSettingsField>
        get() = settingsSelectableFields
            .filter { (it as? FilterFieldPresentation)?.isDefault == true }
            .map { SavedSettingsRegularField(it.ordinalVal) }

    /**
     * Single shared instance bound to order custom fields.
     */
    @Parcelize
    object OrderFilterFieldsOwnerPresentation : FilterFieldsOwnerPresentation(CustomFieldEntity.ORDER) {
        override val groupOActiveFields: GroupOFields
            get() = OrdersGroupOFields.ActiveFields

        override val groupOCustomFields: GroupOFields
            get() = OrdersGroupOFields.CustomFields

        override val groupOFields: List<GroupOFields>
            get() = OrdersGroupOFields.values().toList()

        override fun getSettingsSelectableField(index: Int): SettingsSelectableField? =
            // Unlike the customer variant, there are no negative sentinel indexes. 1000000 and above
            // is an offset into OrdersNonExpandableFilterField, so 1000002 gives values()[2]; any
            // other value is an ordinal of OrdersExpandableFilterField. Negative or out-of-range
            // values give null.
            if (index >= 1000000) OrdersNonExpandableFilterField.values().getOrNull(index - 1000000) else OrdersExpandableFilterField.values().getOrNull(index)

        override val settingsSelectableFields: List<SettingsSelectableField>
            // Expandable fields come first, then non-expandable ones. List positions differ from the
            // offset indexes accepted above.
            get() = OrdersExpandableFilterField.values().toMutableList<SettingsSelectableField>()
                .apply { addAll(OrdersNonExpandableFilterField.values()) }
    }

    /**
     * Single shared instance bound to customer custom fields. The class keeps no per-instance
     * state.
     */
    @Parcelize
    object CustomerFilterFieldsOwnerPresentation : FilterFieldsOwnerPresentation(CustomFieldEntity.CUSTOMER) {
        override val groupOActiveFields: GroupOFields
            get() = CustomersGroupOFields.ActiveFields

        override val groupOCustomFields: GroupOFields
            get() = CustomersGroupOFields.CustomFields

        override val groupOFields: List<GroupOFields>
            get() = CustomersGroupOFields.values().toList()

        override fun getSettingsSelectableField(index: Int): SettingsSelectableField? =
            // Index scheme: -1 is the tags field and -2 the customer type field. 1000000 and above is
            // an offset into CustomersNonExpandableFilterField, so 1000003 gives values()[3]. Any
            // other value is an ordinal of CustomersExpandableFilterField. Other negatives or
            // out-of-range ordinals give null.
            when {
                index == -1 -> CustomersTagsFilterField.INSTANCE
                index == -2 -> CustomerTypeFilterField.INSTANCE
                index >= 1000000 -> CustomersNonExpandableFilterField.values().getOrNull(index - 1000000)
                else -> CustomersExpandableFilterField.values().getOrNull(index)
            }

        override val settingsSelectableFields: List<SettingsSelectableField>
            // The list holds expandable fields, then tags, then customer type, then non-expandable
            // fields. A position in this list is not the index decoded above.
            get() = CustomersExpandableFilterField.values().toMutableList<SettingsSelectableField>().apply {
                add(CustomersTagsFilterField.INSTANCE)
                add(CustomerTypeFilterField.INSTANCE)
                addAll(CustomersNonExpandableFilterField.values())
            }
    }
}
