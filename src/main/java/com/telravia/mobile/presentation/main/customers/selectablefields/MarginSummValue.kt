/*
 * Shows a customer's margin sum formatted with the default currency code, in the same way
 * AverageSummValue and TotalSummValue handle their amounts.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo

object MarginSummValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // A missing marginSumm skips format, so value stays null for toDashIfBlank.
        val value = customer.marginSumm
            ?.let { it.format(defaultCurrencyCode) }
        // The flag is a constant false.
        return toDashIfBlank(value, disabledSpan, false)
    }
}
