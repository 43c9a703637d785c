package com.telravia.mobile.presentation.main.base.settings

import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.presentation.main.customers.selectablefields.CustomersGroupOFields
import com.telravia.mobile.presentation.main.customers.selectablefields.CustomersSelectableField
import com.telravia.mobile.presentation.main.orders.selectablefields.OrdersGroupOFields
import com.telravia.mobile.presentation.main.orders.selectablefields.OrdersPreviewField
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField
import kotlinx.parcelize.Parcelize

/** The fields shown in the rows of a list (orders' or customers'). */
sealed class PreviewFieldsOwnerPresentation(customFieldEntity: CustomFieldEntity) :
    SettingsFieldsOwnerPresentation(customFieldEntity) {

    /** The orders list, with the order custom fields. */
    @Parcelize
    object OrderPreviewFieldsOwnerPresentation : PreviewFieldsOwnerPresentation(CustomFieldEntity.ORDER) {
        override val groupOActiveFields: GroupOFields get() = OrdersGroupOFields.ActiveFields
        override val groupOCustomFields: GroupOFields get() = OrdersGroupOFields.CustomFields
        override val groupOFields: List<GroupOFields> get() = OrdersGroupOFields.values().toList()
        override val settingsSelectableFields: List<SettingsSelectableField> get() = OrdersPreviewField.values().toList()

        // A plain ordinal: out-of-range values throw.
        override fun getSettingsSelectableField(index: Int): SettingsSelectableField = OrdersPreviewField.values()[index]
    }

    /** The customers list, with the customer custom fields. */
    @Parcelize
    object CustomerPreviewFieldsOwnerPresentation : PreviewFieldsOwnerPresentation(CustomFieldEntity.CUSTOMER) {
        override val groupOActiveFields: GroupOFields get() = CustomersGroupOFields.ActiveFields
        override val groupOCustomFields: GroupOFields get() = CustomersGroupOFields.CustomFields
        override val groupOFields: List<GroupOFields> get() = CustomersGroupOFields.values().toList()
        override val settingsSelectableFields: List<SettingsSelectableField>
            get() = CustomersSelectableField.values().toList()

        // Unlike the orders variant, an out-of-range ordinal gives null.
        override fun getSettingsSelectableField(index: Int): SettingsSelectableField? =
            CustomersSelectableField.values().getOrNull(index)
    }
}
