package com.telravia.mobile.presentation.main.more

import com.telravia.mobile.model.settings.Settings

/**
 * What the More tab offers, from the account's settings, the remote flags and the app's state, in
 * the shape the options observer (MoreFragmentObserver) reads: the account's [settings] (its chat
 * settings decide the products tile), the support badge ([supportBadgeNumber], the tickets with
 * unread answers), whether an update is required ([isUpdateAvailableVisible]) and which tiles the
 * account and the remote config allow.
 */
data class MoreSettings(
    val settings: Settings,
    val supportBadgeNumber: Int,
    val isCallerIdEnabled: Boolean,
    val isUpdateAvailableVisible: Boolean,
    val isDeliveryNavigatorEnabled: Boolean,
    val isDeliveryNavigatorTariffCompatible: Boolean,
    val isAnalyticsEnabled: Boolean,
    val isCallsEnabled: Boolean,
    val isDevModeEnabled: Boolean,
    /** The user may write to support (the SUPPORT_TICKET grant). */
    val isSupportVisible: Boolean,
)
