package com.telravia.mobile.model.settings

/**
 * Whether the order's dimensions are calculated from its products.
 */
enum class SettingsDimensionsAutocalc {
    YES,
    NO,
}
