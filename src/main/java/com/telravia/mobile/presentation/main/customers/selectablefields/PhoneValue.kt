/*
 * Shows the number of a customer's first phone entry.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo

object PhoneValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // Only the first node is used, so a customer with two phones shows just the first number.
        // A null phones value, an empty node list or a null number all give null.
        val value = customer.phones?.node
            ?.firstOrNull()
            ?.number

        return toDashIfBlank(value, disabledSpan, false)
    }
}
