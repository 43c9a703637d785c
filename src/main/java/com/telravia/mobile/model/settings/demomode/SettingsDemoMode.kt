package com.telravia.mobile.model.settings.demomode

/**
 * Demo state of the account: DEMO_DATA while the account still holds the demo data.
 */
enum class SettingsDemoMode {
    DEMO_DATA,
    NONE,
}
