package com.telravia.mobile.domain.interactor.customfield

import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.CustomFieldDisplayArea
import com.telravia.mobile.model.settings.SettingsYesNo

/**
 * Whether a custom field is shown on an order or customer. Fields of the legal details area belong
 * to legal entities: on orders they show for corporate orders only, on customers only while the
 * account allows legal details on individual customers.
 */
class IsCustomFieldDisplayedUseCase(private val settingsRepository: SettingsRepository) {

    fun forOrder(field: CustomField.Set1, isCorporate: Boolean): Boolean =
        field.displayArea != CustomFieldDisplayArea.LEGAL_DETAILS || isCorporate

    fun forCustomer(field: CustomField.Set1): Boolean =
        field.displayArea != CustomFieldDisplayArea.LEGAL_DETAILS ||
            settingsRepository.settings?.allowLegalCustomer == SettingsYesNo.YES
}
