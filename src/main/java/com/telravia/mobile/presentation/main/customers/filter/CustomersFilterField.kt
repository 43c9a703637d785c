package com.telravia.mobile.presentation.main.customers.filter

import com.telravia.mobile.presentation.main.previewfields.models.SettingsSelectableField

/**
 * A regular field of the customer filter: the picker and typed-in fields, the tags field
 * and the customer type field.
 */
interface CustomersFilterField : SettingsSelectableField
