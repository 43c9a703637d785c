package com.telravia.mobile.model.loyalty

/**
 * State of a customer's loyalty account.
 */
enum class LoyaltyAccountStatus {
    NOT_CONFIRMED,
    ACTIVATED,
    DEACTIVATED,
}
