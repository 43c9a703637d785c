package com.telravia.mobile.presentation.app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands [result] to whoever listens for [requestKey] on [fragment]'s parent fragment manager (the
 * screen that opened it). Screens reached this through androidx.tracing.Trace.
 */
fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}
