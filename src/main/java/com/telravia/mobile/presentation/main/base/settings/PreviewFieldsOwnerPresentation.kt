package com.telravia.mobile.presentation.main.base.settings

import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.presentation.main.customers.selectablefields.CustomersGroupOFields
import com.telravia.mobile.presentation.main.customers.selectablefields.CustomersSelectableField
import com.telravia.mobile.presentation.main.orders.selectablefields.OrdersGroupOFields
import com.telravia.mobile.presentation.main.orders.selectablefields.OrdersPreviewField
import com.telravia.mobile.presentation.main.previewfields.models.GroupOFields
import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField
import kotlinx.parcelize.Parcelize

/**
 * The owner of a list's preview settings: which fields the orders' or the customers' list rows
 * show. The two owners (PreviewFieldsOwnerPresentation$OrderPreviewFieldsOwnerPresentation.java and
 * PreviewFieldsOwnerPresentation$CustomerPreviewFieldsOwnerPresentation.java) are joined here as its
 * nested objects.
 */
sealed class PreviewFieldsOwnerPresentation(customFieldEntity: CustomFieldEntity) :
    SettingsFieldsOwnerPresentation(customFieldEntity) {

    /**
     * Single shared instance bound to order custom fields.
     */
    @Parcelize
    object OrderPreviewFieldsOwnerPresentation : PreviewFieldsOwnerPresentation(CustomFieldEntity.ORDER) {
        override val groupOActiveFields: GroupOFields
            get() = OrdersGroupOFields.ActiveFields

        override val groupOCustomFields: GroupOFields
            get() = OrdersGroupOFields.CustomFields

        override val groupOFields: List<GroupOFields>
            get() = OrdersGroupOFields.values().toList()

        override fun getSettingsSelectableField(index: Int): SettingsSelectableField? =
            // The index is a plain ordinal. A negative or too-large value returns null.
            OrdersPreviewField.values().getOrNull(index)

        override val settingsSelectableFields: List<SettingsSelectableField>
            // List position matches the ordinal accepted by getSettingsSelectableField.
            get() = OrdersPreviewField.values().toList()
    }

    /**
     * Single shared instance bound to customer custom fields.
     */
    @Parcelize
    object CustomerPreviewFieldsOwnerPresentation : PreviewFieldsOwnerPresentation(CustomFieldEntity.CUSTOMER) {
        override val groupOActiveFields: GroupOFields
            get() = CustomersGroupOFields.ActiveFields

        override val groupOCustomFields: GroupOFields
            get() = CustomersGroupOFields.CustomFields

        override val groupOFields: List<GroupOFields>
            get() = CustomersGroupOFields.values().toList()

        override fun getSettingsSelectableField(index: Int): SettingsSelectableField? =
            // A negative or out-of-range index returns null instead of throwing, like the order
            // preview variant. Callers must handle null.
            CustomersSelectableField.values().getOrNull(index)

        override val settingsSelectableFields: List<SettingsSelectableField>
            // A position in this list equals the enum ordinal, so it can be passed back to
            // getSettingsSelectableField.
            get() = CustomersSelectableField.values().toList()
    }
}
