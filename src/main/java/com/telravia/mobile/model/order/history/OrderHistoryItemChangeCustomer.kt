package com.telravia.mobile.model.order.history

import com.telravia.mobile.model.customer.AbstractCustomer
import com.telravia.mobile.model.customfield.CustomField

/**
 * An entry of an order's history in which its customer (an individual or a corporate customer)
 * changed: the order field [fieldName] (a custom field's code, with [customField] naming it) went
 * from [oldCustomer] to [newCustomer], shown as [oldValue] and [newValue] as the CRM names them.
 */
data class OrderHistoryItemChangeCustomer(
    val fieldName: String,
    val customField: CustomField.Set2?,
    val oldValue: String?,
    val oldCustomer: AbstractCustomer.Set8?,
    val newValue: String?,
    val newCustomer: AbstractCustomer.Set8?,
)
