/*
 * Builds the dimensions preview of an order as a SpannableString, formatting length, width and
 * height through the offer_dimensions resource and covering the whole text with dashSpan when
 * every dimension is missing or zero.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.R
import com.telravia.mobile.model.order.Order
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda
import java.util.Locale

class DimensionsPreview : Lambda<CharSequence?>(6), Function6<Order.Set2, String, Context,
        Locale, Boolean,
        ForegroundColorSpan, CharSequence?> {

    override fun invoke(
        order: Order.Set2, defaultCurrencyCode: String, context: Context, locale: Locale, flag: Boolean,
        dashSpan: ForegroundColorSpan,
    ): CharSequence {
        val text = order.run {
            // An em dash only when all three are null; otherwise each null becomes 0 in the
            // format, e.g. length 10, width null, height 5 gives 10, 0, 5.
            if (length == null && width == null && height == null) "\u2014"
            else context.getString(R.string.offer_dimensions, length ?: 0, width ?: 0, height ?: 0)
        }
        val string = SpannableString(text)
        // Dimensions that are all missing or zero are shown dimmed
        if ((order.length ?: 0) == 0 && (order.width ?: 0) == 0 && (order.height ?: 0) == 0) {
            // This check is wider than the em dash one, so formatted zeros such as 0, 0, 0 or
            // null, 0, null are spanned too, from index 0 to the full length.
            string.setSpan(dashSpan, 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return string
    }
}
