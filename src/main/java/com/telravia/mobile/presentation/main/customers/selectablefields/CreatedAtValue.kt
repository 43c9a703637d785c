/*
 * Shows when a customer was created by formatting createdAt with toDateTime1String, the same
 * formatter that LastOrderCreatedAtValue applies to the last order's creation time.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.app.toDateTime1String

object CreatedAtValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // A missing createdAt skips formatting, and null goes on to toDashIfBlank.
        val value = customer.createdAt
            ?.toDateTime1String()
        // The flag is a constant false, so the result depends only on whether a formatted
        // timestamp exists and on disabledSpan.
        return toDashIfBlank(value, disabledSpan, false)
    }
}
