package com.telravia.mobile.model.auth

/**
 * What identifies the user when asking the CRM for a second-factor code: a login and password, or
 * a one-time code of the sign-in service.
 */
sealed class AuthData {

    data class Credentials(
        val username: String,
        val password: String,
    ) : AuthData()

    data class SSOCode(
        val code: String,
    ) : AuthData()
}
