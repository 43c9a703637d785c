package com.telravia.mobile.model.auth

/**
 * Where the second-factor code was sent: by SMS (a 4-digit code) or by email (a 6-digit code).
 */
enum class SecondFactorType {
    phone,
    email,
}
