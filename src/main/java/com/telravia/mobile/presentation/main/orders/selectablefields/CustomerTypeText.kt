/*
 * Turns each customer type into its label through App.getAppString, so the text follows the app's
 * current string resources.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.R
import com.telravia.mobile.model.customer.AbstractCustomerType
import com.telravia.mobile.presentation.App

/** The type's name as the order list shows it. */
fun AbstractCustomerType.toLocalizedString(): String = when (this) {
    // As an expression with no else branch, this when must list every type, so a new type won't
    // compile until it is added here.
    AbstractCustomerType.CUSTOMER -> App.getAppString(R.string.customer_type_customer)
    AbstractCustomerType.CUSTOMER_CORPORATE -> App.getAppString(R.string.customer_type_customer_corporate)
}
