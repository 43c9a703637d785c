package com.telravia.mobile.presentation.app

import android.content.Context

/**
 * What follows a copy to the clipboard: [kind] 0 shows the "text copied" toast, any other kind
 * the "URL copied" toast (as [ClipboardToast] shows them).
 */
class ToastClipboardCallback(private val context: Context, private val kind: Int) : (String) -> Unit {
    override fun invoke(copied: String) {
        ClipboardToast(context, kind).invoke(copied)
    }
}
