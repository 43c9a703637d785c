@file:JvmMultifileClass
@file:JvmName("AppUtils")

package com.telravia.mobile.presentation.app.utils

import com.telravia.mobile.R
import com.telravia.mobile.presentation.App

/** The message shown for an HTTP response with status [code] that the app can't use. */
fun getErrorMessage(code: Int): String = when (code) {
    401, 403 -> App.APPLICATION.getString(R.string.error_message_http_access_denied, code)
    404 -> App.APPLICATION.getString(R.string.error_message_object_not_found_general)
    in 500..599 -> App.APPLICATION.getString(R.string.error_message_http_server, code)
    else -> App.APPLICATION.getString(R.string.error_message_http, code)
}
