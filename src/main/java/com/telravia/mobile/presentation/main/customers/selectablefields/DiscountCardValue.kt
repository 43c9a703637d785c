/*
 * Shows a customer's discount card number only when the yesNo setting passed in is YES.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo

object DiscountCardValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        _defaultCurrencyCode: String,
        yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // With any other setting, including null, takeIf yields null and orEmpty turns it into an
        // empty string, so toDashIfBlank gets "" rather than null. A missing number also gives "".
        val value = customer.discountCardNumber
            ?.takeIf {
                yesNo == SettingsYesNo.YES
            }
            .orEmpty()

        return toDashIfBlank(value, disabledSpan, false)
    }
}
