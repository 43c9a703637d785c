package com.telravia.mobile.model.settings

/**
 * Whether managers may change product prices in an order.
 */
enum class SettingsEditablePriceInOrder {
    YES,
    NO,
    ONLY_INCREASE,
}
