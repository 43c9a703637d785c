package com.telravia.mobile.presentation.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telravia.mobile.presentation.app.ClipboardToast
import com.telravia.mobile.toClipboard

/** Opens the dialer with [phone] filled in (nothing is called); without a dialer nothing happens. */
fun Context.dial(phone: String) {
    try {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    } catch (e: ActivityNotFoundException) {
        // No dialer on the device: there is nothing to hand the number to.
    }
}

/** Copies [text] to the clipboard and shows the "text copied" toast. */
fun Context.copy(text: String) {
    toClipboard(this, text, text) { copied -> ClipboardToast(this, 0).invoke(copied) }
}
