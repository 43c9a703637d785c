package com.telravia.mobile.model.app

/**
 * A mark of an order or customer that lists can be filtered by.
 */
enum class EntityMark {
    VIP,
    BAD,
    CALL,
    EXPIRED,
}
