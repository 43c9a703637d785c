/*
 * Returns the region of a customer's main address as the display value. A missing address or
 * region reaches toDashIfBlank as null.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo

object RegionValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // The region is passed raw. Unlike AddressValue, it does not go through
        // trimIfBlankNull.
        val value = customer.mainAddress
            ?.region

        // Since no trimming is done, surrounding spaces stay in the shown text. For example, "
        // Bavaria " is passed with its spaces.
        return toDashIfBlank(value, disabledSpan, false)
    }
}
