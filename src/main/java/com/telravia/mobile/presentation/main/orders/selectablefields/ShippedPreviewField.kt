/*
 * Renders an order's shipped flag as the localized yes or no string for a preview field, sharing
 * the six-argument signature of the other selectable preview fields.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R
import com.telravia.mobile.model.order.Order
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object ShippedPreviewField : Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, CharSequence> {
    override fun invoke(
        set: Order.Set2,
        currencyCode: String,
        context: Context,
        locale: Locale,
        isEditing: Boolean,
        foreground: ForegroundColorSpan,
    ): CharSequence {
        val shipped = set.shipped
        // A null shipped value stays null rather than defaulting to no, leaving toDashIfBlank to
        // handle the unknown case.
        val shippedTitle = shipped?.let {
            if (it) context.getString(R.string.yes) else context.getString(R.string.no)
        }
        return toDashIfBlank(shippedTitle, foreground, false)
    }
}
