package com.telravia.mobile.model.sso

/**
 * The sign-in service's answer with the accounts of the signed-in user.
 */
data class SsoClientData(
    val data: Data,
) {
    data class Data(
        val accounts: List<SsoAccount>,
    )
}
