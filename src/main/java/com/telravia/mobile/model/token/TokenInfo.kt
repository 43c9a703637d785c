package com.telravia.mobile.model.token

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenInfo(
    val access_token: String,
    val expires_in: Double,
    val token_type: String,
    val refresh_token: String,
) {

    /** The SSO domain that issued this token (SSO tokens only); kept with the token. */
    var ssoDomain: String? = null

    /**
     * Moshi skips this field; token_type "bearer" with access_token "abc" gives "Bearer abc".
     */
    @Transient
    val authHeader = "${token_type.capitalize()} $access_token"

    companion object {

        private fun String.capitalize() = replaceFirstChar {
            if (it.isLowerCase()) it.uppercase()
            else it.toString()
        }
    }
}
