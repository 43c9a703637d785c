/*
 * Shows a customer's birthday as a date string from toDate1String, or passes null on to
 * toDashIfBlank when no birthday is set.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.app.toDate1String

object BirthdayValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // The safe call means toDate1String runs only on a present birthday, and a null birthday
        // stays null.
        val value = customer.birthday
            ?.toDate1String()

        return toDashIfBlank(value, disabledSpan, false)
    }
}
