package com.telravia.mobile.model.order.history

import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customfield.CustomField

/**
 * An entry of an order's history in which a contact person changed: the order field [fieldName]
 * (a custom field's code, with [customField] naming it) went from [oldContact] to [newContact],
 * shown as [oldValue] and [newValue] as the CRM names them.
 */
data class OrderHistoryItemChangeContact(
    val fieldName: String,
    val customField: CustomField.Set2?,
    val oldValue: String?,
    val oldContact: Customer.Set8?,
    val newValue: String?,
    val newContact: Customer.Set8?,
)
