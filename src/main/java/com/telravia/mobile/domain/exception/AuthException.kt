package com.telravia.mobile.domain.exception

import org.json.JSONObject

/**
 * An OAuth error the auth server described in its response body: [code] is its `error`
 * (`token_revoked`, `2fa_invalid_code`, ...) and the message its `error_description`.
 */
class AuthException(val code: String, message: String) : Exception(message) {

    override val message: String get() = super.message!!

    companion object {
        private const val KEY_ERROR = "error"
        private const val KEY_ERROR_DESCRIPTION = "error_description"

        /** The error [json] describes, or null when it carries no `error`. */
        @JvmStatic
        fun getAuthExceptionOrNull(json: JSONObject): AuthException? {
            val code = json.optString(KEY_ERROR).takeIf { it.isNotEmpty() } ?: return null
            return AuthException(code, json.optString(KEY_ERROR_DESCRIPTION, code))
        }

        @JvmName("toAuthExceptionOrNull")
        fun JSONObject.getAuthExceptionOrNull(): AuthException? = getAuthExceptionOrNull(this)
    }
}
