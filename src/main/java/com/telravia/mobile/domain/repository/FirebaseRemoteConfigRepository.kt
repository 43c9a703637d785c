/*
 * Reads boolean flags and text values by enum key: isConfigEnabled gives a flag's current value
 * once, observeConfig gives it as a Flow for callers that react to changes, and getStringConfig
 * reads the text values.
 */
package com.telravia.mobile.domain.repository

import kotlinx.coroutines.flow.Flow

/** Feature flags and texts from Firebase Remote Config. */
interface FirebaseRemoteConfigRepository {

    /**
     * Keys of the boolean flags; DevModeRepository also keys its overrides by these constants, one
     * StateFlow per flag.
     */
    enum class RemoteConfig {
        isAnalyticsAvailable,
        isChatReactionsTariffCompatible,
        isChatsMarketingBannerEnabled,
        isDeliveryNavigatorAvailable,
        isDeliveryNavigatorTariffCompatible,
        isPaymentInvoiceQrAvailable,
        isPaymentInvoiceQrTariffCompatible,
        isPaymentSupportSendToWhatsApp,
        isTaskCommentsTariffCompatible,
        isTaskTaggingAvailable,
        isTaskTaggingTariffCompatible,
        isTelephonyAvailable,
        isTelephonyTaggingAvailable,
        isTelephonyTaggingTariffCompatible,
        isTelephonyTranscriptionAvailable,
        isTelephonyTranscriptionTariffCompatible,
        isUserErrorsLoggingEnabled,
        isV11MarketingBannerEnabled,
        isWabaMarketingBannerEnabled,
        isYearResultsBannerEnabled,
    }

    /**
     * Keys of the text values read with getStringConfig.
     */
    enum class RemoteStringConfig {
        paymentSupportAutoPaymentMessage,
        paymentSupportFrozenMessage,
        paymentSupportPhone,
        paymentSupportTariffMessage,
    }

    fun isConfigEnabled(config: RemoteConfig): Boolean

    fun observeConfig(config: RemoteConfig): Flow<Boolean>

    fun getStringConfig(config: RemoteStringConfig): String
}
