package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo

/**
 * Same five-argument shape as the other field renderers.
 */
object OrdersCountValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // A count of zero becomes "0", which is not blank. Only a null count reaches
        // toDashIfBlank as null.
        val value = customer.ordersCount
            ?.toString()
        return toDashIfBlank(value, disabledSpan, false)
    }
}
