package com.telravia.mobile.model.customer

import com.telravia.mobile.model.other.IAction

/**
 * Actions on a customer the server may restrict; UNKNOWN stands for any other.
 */
enum class CustomerAction : IAction {
    CUSTOMER_EDIT,
    CUSTOMER_DELETE,
    UNKNOWN,
}
