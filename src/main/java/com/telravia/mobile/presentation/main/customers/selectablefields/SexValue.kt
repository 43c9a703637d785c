/*
 * Maps a customer's sex value to a localized label, read from the application's string resources
 * rather than from the passed context.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.App

object SexValue : Function5<Customer.Set2, Context, String, SettingsYesNo?, ForegroundColorSpan, CharSequence?> {
    override fun invoke(
        customer: Customer.Set2,
        _context: Context,
        _defaultCurrencyCode: String,
        _yesNo: SettingsYesNo?,
        disabledSpan: ForegroundColorSpan
    ): CharSequence? {
        // uppercase makes the match ignore case, so "male" and "Male" both give the male label.
        // Any other non-null value, even an empty string, gives the unknown label, and only a null
        // value reaches toDashIfBlank as null.
        val value = customer.sex
            ?.uppercase()
            ?.let {
                when (it) {
                    "MALE" -> App.APPLICATION.getString(R.string.sex_male)
                    "FEMALE" -> App.APPLICATION.getString(R.string.sex_female)
                    else -> App.APPLICATION.getString(R.string.sex_unknown)
                }
            }

        return toDashIfBlank(value, disabledSpan, false)
    }
}
