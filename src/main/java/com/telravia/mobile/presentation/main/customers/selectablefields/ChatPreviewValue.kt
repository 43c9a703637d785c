/*
 * Builds a multi-line styled text from a customer's last chat dialogs. Each dialog is turned into
 * a preview through getPreview, and dialogs that yield null are dropped. Up to three previews are
 * joined one per line. With more than three, the first two are shown, followed by a plural counter
 * of the rest, styled with disabledSpan plus a smaller size and a fixed line height taken from
 * dimension resources.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.core.okhttp3.getPreview
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.app.AbsoluteHeightSpan

object ChatPreviewValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // mgLastDialogs may be null. orEmpty treats that like an empty list, which then leads to
        // the early return below.
        val previews = customer.mgLastDialogs
            .orEmpty()
            .mapNotNull { lastDialog ->
                lastDialog.getPreview(context)
            }

        if (previews.isEmpty()) return toDashIfBlank("", disabledSpan, false)

        // Exactly three previews take the else branch and are all shown. For five previews, two
        // are shown and the counter uses the plural for 3, which is previews.size - 2.
        return if (previews.size > 3) {
            // Show the first two chats and a counter of the remaining ones
            val builder = SpannableStringBuilder()
            repeat(2) {
                if (it > 0) builder.append("\n")
                builder.append(previews[it])
            }
            builder.append("\n")
            val quantityString = context.resources.getQuantityString(
                R.plurals.selectable_field_chats,
                previews.size - 2,
                previews.size - 2
            )
            val textSize = context.resources.getDimensionPixelSize(R.dimen.text_12)
            val lineHeight = context.resources.getDimensionPixelOffset(
                R.dimen.grid_2_5
            )
            val moreChats = SpannableString(quantityString)
            // Each span covers the whole counter text. SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans
            // from growing if text is later inserted at either edge.
            moreChats.setSpan(disabledSpan, 0, moreChats.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            moreChats.setSpan(AbsoluteSizeSpan(textSize), 0, moreChats.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            moreChats.setSpan(AbsoluteHeightSpan(lineHeight, 0), 0, moreChats.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(moreChats)
            builder
        } else {
            val builder = SpannableStringBuilder()
            previews.forEachIndexed { index, preview ->
                if (index > 0) builder.append("\n")
                builder.append(preview)
            }
            builder
        }
    }
}
