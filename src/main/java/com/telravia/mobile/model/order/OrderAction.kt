package com.telravia.mobile.model.order

import com.telravia.mobile.model.other.IAction

/**
 * Actions on an order the server may restrict; UNKNOWN stands for any other.
 */
enum class OrderAction : IAction {
    ORDER_EDIT,
    ORDER_DELETE,
    ORDER_PRODUCTS_ADD,
    UNKNOWN,
}
