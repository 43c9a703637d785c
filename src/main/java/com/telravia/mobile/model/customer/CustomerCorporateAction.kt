package com.telravia.mobile.model.customer

import com.telravia.mobile.model.other.IAction

/**
 * Actions on a corporate customer the server may restrict; UNKNOWN stands for any other.
 */
enum class CustomerCorporateAction : IAction {
    CUSTOMER_CORPORATE_EDIT,
    CUSTOMER_CORPORATE_DELETE,
    UNKNOWN,
}
