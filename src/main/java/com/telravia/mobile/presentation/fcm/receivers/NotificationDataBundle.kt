package com.telravia.mobile.presentation.fcm.receivers

import android.os.Bundle

/**
 * The data of a campaign push as carried between the receiver's broadcasts: a bundle of string
 * values under the push's own keys.
 */
class NotificationDataBundle(private val bundle: Bundle) {

    /** Null when the key is missing. */
    fun getString(key: String): String? = bundle.getString(key)
}
