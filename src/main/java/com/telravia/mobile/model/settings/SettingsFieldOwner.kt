package com.telravia.mobile.model.settings

/**
 * The entity whose custom fields a preview or filter setting belongs to.
 */
enum class SettingsFieldOwner {
    ORDER,
    CUSTOMER,
    CUSTOMER_CORPORATE,
}
