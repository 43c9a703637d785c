package com.telravia.mobile.presentation.main.more.callerid.enable

/**
 * The steps of turning caller ID on, in the order they are asked for: the call screening role,
 * drawing over other apps, reading the phone state (Android S and later) and reading contacts.
 */
enum class EnableCallerIdStep {
    CALL_SCREENING_ROLE,
    MANAGE_OVERLAY_PERMISSION,
    READ_PHONE_STATE_PERMISSION,
    READ_CONTACTS_PERMISSION,
}
