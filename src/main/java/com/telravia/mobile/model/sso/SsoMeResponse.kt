package com.telravia.mobile.model.sso

/**
 * The sign-in service's answer about the signed-in user.
 */
data class SsoMeResponse(
    val data: Data,
) {
    data class Data(
        val user: User?,
    )

    data class User(
        val id: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?,
    )
}
