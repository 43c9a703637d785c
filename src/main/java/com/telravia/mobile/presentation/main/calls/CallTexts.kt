package com.telravia.mobile.presentation.main.calls

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.telravia.mobile.R
import com.telravia.mobile.model.call.CallResult
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.presentation.App

/** The name of how a call ended, as the call list and the call screen show it; a call without a result is "unknown". */
@StringRes
fun CallResult?.getStringRes(): Int = when (this) {
    null -> R.string.call_result_unknown
    CallResult.ANSWERED -> R.string.call_result_answered
    CallResult.NO_ANSWER -> R.string.call_result_no_answer
    CallResult.BUSY -> R.string.call_result_busy
    CallResult.FAILED -> R.string.call_result_failed
}

/** The colour of a call result: an answered call is positive, the rest are negative, none is neutral. */
@ColorRes
fun CallResult?.getColorRes(): Int = when (this) {
    null -> R.color.theme_on_surface_light
    CallResult.ANSWERED -> R.color.theme_positive
    CallResult.NO_ANSWER, CallResult.BUSY, CallResult.FAILED -> R.color.theme_negative
}

fun CallType.toLocalizedString(): String = App.APPLICATION.getString(
    when (this) {
        CallType.IN -> R.string.call_type_in
        CallType.OUT -> R.string.call_type_out
    }
)

/** The results joined by commas, in list order. */
fun List<CallResult>.toLocalizedString(): String = joinToString(", ") { App.APPLICATION.getString(it.getStringRes()) }
