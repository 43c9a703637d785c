package com.telravia.mobile.model.store

/**
 * How a store keeps stock: as availability only or as whole quantities.
 */
enum class StoreInventoryType {
    AVAILABLE,
    INTEGER,
}
