/*
 * Produces the preview text for an order's attachments as their count, handed to toDashIfBlank
 * together with dashSpan and a flag for a missing or empty list.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.order.Order
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda
import java.util.Locale

class AttachmentsPreview : Lambda<CharSequence?>(6), Function6<Order.Set2, String, Context,
        Locale, Boolean,
        ForegroundColorSpan, CharSequence?> {

    /**
     * The third argument is true when attachments is null or empty, e.g. three attachments give
     * "3" and false, an empty list gives "0" and true, and null gives null and true.
     */
    override fun invoke(
        order: Order.Set2, defaultCurrencyCode: String, context: Context, locale: Locale, flag: Boolean,
        dashSpan: ForegroundColorSpan,
    ) = toDashIfBlank(
        order.attachments?.size?.toString(),
        dashSpan, order.attachments?.isNotEmpty() != true
    )
}
