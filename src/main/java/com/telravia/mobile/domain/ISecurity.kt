package com.telravia.mobile.domain

/** The security screen (passcode and account deletion). */
interface ISecurity {

    /** The results the security screen listens for. */
    enum class RequestKey {
        PASSWORD_DATA,
    }
}
