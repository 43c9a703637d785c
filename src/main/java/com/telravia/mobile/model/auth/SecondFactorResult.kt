package com.telravia.mobile.model.auth

/**
 * The CRM's answer to a request for a second-factor code: whether it went by SMS or e-mail (to
 * [sentTo]), or, when none was sent, the [secondsLeft] before another can be asked for.
 */
data class SecondFactorResult(
    val success: Boolean?,
    val type: SecondFactorType? = null,
    val value: String? = null,
    val isSmsSent: Boolean? = null,
    val isEmailSent: Boolean? = null,
    val secondsLeft: Long? = null,
    val sentTo: String? = null,
)
