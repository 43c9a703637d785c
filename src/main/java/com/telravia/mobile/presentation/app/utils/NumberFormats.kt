@file:JvmName("NumberFormatsKt")

package com.telravia.mobile.presentation.app.utils

import android.content.Context
import com.telravia.mobile.R
import com.telravia.mobile.model.offer.Offer
import java.text.NumberFormat

private const val DEFAULT_MAX_FRACTION_DIGITS = 2

/**
 * [number] in the user's locale, without grouping, with at most [maxFractionDigits] (2 when null)
 * fraction digits and no trailing zeros: 3.50 gives "3.5", 12 gives "12".
 */
fun format(number: Number, maxFractionDigits: Int?): String =
    NumberFormat.getNumberInstance().apply {
        isGroupingUsed = false
        maximumFractionDigits = maxFractionDigits ?: DEFAULT_MAX_FRACTION_DIGITS
    }.format(number)

/** As [format], with the locale's thousands separator: 12345.678 with 2 gives "12,345.68". */
fun formatSeparator(number: Double, maxFractionDigits: Int): String =
    NumberFormat.getNumberInstance().apply {
        isGroupingUsed = true
        maximumFractionDigits = maxFractionDigits
    }.format(number)

/**
 * A product quantity with its unit: "2.5 kg"; without a unit symbol, the quantity in pieces.
 */
fun format(quantity: Double, context: Context, unit: Offer.Unit?): String {
    val number = format(quantity, 3)
    val symbol = unit?.sym
    return if (symbol.isNullOrBlank()) context.getString(R.string.pcs, number) else "$number $symbol"
}
