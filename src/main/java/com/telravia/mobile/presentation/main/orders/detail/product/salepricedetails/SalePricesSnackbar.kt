package com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Shows [message] at the bottom of this screen for a while; nothing when the screen has no view. */
fun Fragment.showSnackbar(message: String) {
    val view = view ?: return
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}
