package com.telravia.mobile.model.settings

/**
 * Whether the purchase price of order products is shown.
 */
enum class SettingsPurchasePriceInOrder {
    YES,
    NO,
}
