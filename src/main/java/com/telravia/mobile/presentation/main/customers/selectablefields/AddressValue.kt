package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.core.trimIfBlankNull
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper

/**
 * Same five-argument shape as the other field renderers.
 */
object AddressValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // The parts are kept in the order country name, city, text. Any part that
        // trimIfBlankNull turns into null is skipped. For example, city "Berlin" and text
        // "Main St 1" with no country give "Berlin, Main St 1".
        val addressParts = buildList {
            customer.mainAddress?.country?.let(String::trimIfBlankNull)?.let { country -> add(ServiceHelper.getCountryNameByIso(country)) }
            customer.mainAddress?.city?.let(String::trimIfBlankNull)?.let(::add)
            customer.mainAddress?.text?.let(String::trimIfBlankNull)?.let(::add)
        }
        // No parts gives "".
        val value = addressParts.run { if (isEmpty()) "" else joinToString(", ") }
        return toDashIfBlank(value, disabledSpan, false)
    }
}
