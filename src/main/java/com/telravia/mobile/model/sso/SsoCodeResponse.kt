package com.telravia.mobile.model.sso

/**
 * The sign-in service's answer with a one-time code for entering an account.
 */
data class SsoCodeResponse(
    val data: Data,
) {
    data class Data(
        val code: String,
    )
}
