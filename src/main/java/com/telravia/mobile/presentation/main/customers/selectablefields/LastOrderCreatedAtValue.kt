/*
 * Shows the creation time of a customer's last order, formatted with toDateTime1String, the same
 * formatter CreatedAtValue uses.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.app.toDateTime1String

object LastOrderCreatedAtValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // The chain stops at the first null. If there is no last order or no createdAt, value
        // stays null and toDateTime1String is never called.
        val value = customer.lastOrder
            ?.createdAt
            ?.toDateTime1String()
        return toDashIfBlank(value, disabledSpan, false)
    }
}
