/*
 * Renders a customer's average sum as a display value. The amount is formatted with the default
 * currency code passed in as the third argument, and the missing case is left to toDashIfBlank.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo

object AverageSummValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // A null averageSumm skips Extensions.format, so null goes on to toDashIfBlank.
        // Otherwise the amount is formatted with defaultCurrencyCode.
        val value = customer.averageSumm
            ?.let { it.format(defaultCurrencyCode) }
        // Unlike AttachmentsCountValue, this passes a constant false flag, so only the formatted
        // text and disabledSpan decide what toDashIfBlank returns.
        return toDashIfBlank(value, disabledSpan, false)
    }
}
