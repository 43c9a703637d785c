package com.telravia.mobile.presentation.main.previewfields

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** What a list row shows for a field that has no value. */
private const val DASH = "\u2014"

/**
 * The text of a preview field as a list row shows it: a blank or missing value becomes an em dash in
 * the colour of [dashSpan]; a value shown as inactive ([isDisabled]) takes that colour too.
 */
fun CharSequence?.toDashIfBlank(dashSpan: ForegroundColorSpan, isDisabled: Boolean): Spanned {
    val blank = isNullOrBlank()
    val result = SpannableString(if (blank) DASH else this)
    if (blank || isDisabled) {
        result.setSpan(ForegroundColorSpan(dashSpan.foregroundColor), 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return result
}

/** [toDashIfBlank] of [text], for the row renderers that call it with the text first. */
@JvmName("dashIfBlank")
fun toDashIfBlank(text: CharSequence?, dashSpan: ForegroundColorSpan, isDisabled: Boolean): Spanned =
    text.toDashIfBlank(dashSpan, isDisabled)
