package com.telravia.mobile.presentation.app.utils

import com.telravia.mobile.R
import com.telravia.mobile.presentation.App

/** The number typed in a field, a decimal comma read as a point ("2,5" is 2.5); 0 when it is no number. */
fun String.wCommaToDouble(): Double = wCommaToDoubleNullable() ?: 0.0

/** As [wCommaToDouble], null for no text or text that is no number. */
fun String?.wCommaToDoubleNullable(): Double? = this?.trim()?.replace(',', '.')?.toDoubleOrNull()

/** A VAT rate as the CRM gives it ("20", "none") as the product screen shows it: "20%", or the no-VAT text. */
fun String.toVatRateLocalizedString(): String =
    if (equals("none", ignoreCase = true)) App.APPLICATION.getString(R.string.vat_rate_none) else "$this%"
