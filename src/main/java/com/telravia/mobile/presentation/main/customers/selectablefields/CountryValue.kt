/*
 * Converts the country of a customer's main address, held as an ISO code, into a country name
 * through ServiceHelper.getCountryNameByIso, and passes the outcome to toDashIfBlank.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.core.trimIfBlankNull
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper

object CountryValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // The ISO code first goes through trimIfBlankNull. If that yields null, the lookup is
        // skipped, so getCountryNameByIso never receives null.
        val country = customer.mainAddress
            ?.country
            ?.let(String::trimIfBlankNull)
        // Unlike AddressValue, the looked-up name is the whole value here, with no city or street
        // joined to it.
        val value = country?.let(ServiceHelper::getCountryNameByIso)

        // The lookup result goes to toDashIfBlank with a false flag, the same flag used when no
        // country is present and value is null.
        return toDashIfBlank(value, disabledSpan, false)
    }
}
