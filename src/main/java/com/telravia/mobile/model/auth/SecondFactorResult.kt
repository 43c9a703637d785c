package com.telravia.mobile.model.auth

/**
 * The CRM's answer to a request for a second-factor code.
 */
data class SecondFactorResult(
    val success: Boolean?,
    val type: SecondFactorType?,
    val value: String?,
)
