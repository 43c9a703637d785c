package com.telravia.mobile.model.mg.customer

/**
 * Actions on the CRM customer of a chat the user may take.
 */
enum class MgCustomerAction {
    CUSTOMER_VIEW,
    CUSTOMER_EDIT,
    CUSTOMER_CREATE,
}
