package com.telravia.mobile.model.debug

/**
 * A switch of the developer screen, stored under [preferencesKey].
 */
enum class DevBooleanConfig(val preferencesKey: String) {
    WHATS_NEW("dev_whats_new"),
    FORCE_LICENSE_EXPIRATION("dev_force_license_expiration"),
    FORCE_AUTO_PAYMENT_ERROR("dev_force_auto_payment_error"),
}
