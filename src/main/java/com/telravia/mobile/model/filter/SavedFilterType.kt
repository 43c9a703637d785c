package com.telravia.mobile.model.filter

/**
 * The list a saved filter (or filter template) belongs to. Saved rows store the ordinal, so
 * entries are only ever appended.
 */
enum class SavedFilterType {
    ORDER,
    CUSTOMER,
    CUSTOMER_CORPORATE,
    CHAT,
    TASK,
    PRODUCT,
    TICKET,
    NOTIFICATION,
    CALL,
    DELIVERY_ROUTE;

    companion object {
        /** The lists by their screen names; each is the same type as its singular. */
        @JvmField val ORDERS = ORDER
        @JvmField val CUSTOMERS = CUSTOMER
        @JvmField val CUSTOMERS_CORPORATE = CUSTOMER_CORPORATE
        @JvmField val CHATS = CHAT
        @JvmField val TASKS = TASK
        @JvmField val PRODUCTS = PRODUCT
        @JvmField val TICKETS = TICKET
    }
}
