package com.telravia.mobile.model.store

/**
 * The kind of a store (warehouse).
 */
enum class StoreType {
    TYPE_WAREHOUSE,
    TYPE_RETAIL,
    TYPE_ONLINE,
    TYPE_SUPPLIER,
    UNKNOWN,
}
