@file:JvmName("ToastsKt")

package com.telravia.mobile.presentation.app.toast

import android.content.Context
import androidx.core.text.HtmlCompat

/** Shows the app's toast for [args] (see ToastMaker.makeText); null for DISMISS. */
fun makeText(context: Context, args: Toast.Args): Toast? = ToastMaker.makeText(context, args)

@JvmName("makeTextIn")
fun Context.makeText(args: Toast.Args): Toast? = ToastMaker.makeText(this, args)

/** Shows [htmlMessage] (HTML markup, shown as its plain text) as a toast of kind [action]. */
fun Context.showToast(htmlMessage: String, action: Toast.Action): Toast? =
    ToastMaker.makeText(
        this,
        Toast.Args(action = action, message = HtmlCompat.fromHtml(htmlMessage, HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
    )
