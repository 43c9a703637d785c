package com.telravia.mobile.presentation.main.more

/**
 * What the More tab offers, from the account's settings, the remote flags and the app's state:
 * the sections the account has, the support badge ([unreadTicketsCount]), whether an update is
 * required ([blockedUntilUpdate]) and whether the developer mode is on.
 */
data class MoreSettings(
    val isOrdersEnabled: Boolean,
    val isTasksEnabled: Boolean,
    val isCustomersEnabled: Boolean,
    val omniEnabled: Boolean,
    val tgBotsIntegrationEnabled: Boolean,
    val isProductsEnabled: Boolean,
    val isAnalyticsEnabled: Boolean,
    val gdprEnabled: Boolean,
    val gdprConsentChanged: Boolean,
    /** The account's available features as the settings list them. */
    val availableFeatures: List<*>?,
    val unreadTicketsCount: Int,
    val isRouterEnabled: Boolean,
    val networkFlowEnabled: Boolean,
    val useInLanguageFeatures: Boolean,
    val blockedUntilUpdate: Boolean,
    val isDeliveryNavigatorAvailable: Boolean,
    val isDeliveryNavigatorCompatibleTariff: Boolean,
    val isTelephonyAvailable: Boolean,
    val devModeEnabled: Boolean,
) {
    /** The support option's badge: the tickets with unread answers. */
    val supportBadgeNumber: Int get() = unreadTicketsCount

    val isUpdateAvailableVisible: Boolean get() = blockedUntilUpdate

    val isDeliveryNavigatorEnabled: Boolean get() = isDeliveryNavigatorAvailable

    val isDeliveryNavigatorTariffCompatible: Boolean get() = isDeliveryNavigatorCompatibleTariff

    val isCallsEnabled: Boolean get() = isTelephonyAvailable

    val isDevModeEnabled: Boolean get() = devModeEnabled
}
