@file:JvmName("MoneyFormatsKt")

package com.telravia.mobile.presentation.app.utils

import com.telravia.mobile.model.other.Money

/** An amount in the currency [currencyCode], as [Double.format] gives it. */
fun format(amount: Double, currencyCode: String, maxFractionDigits: Int?): String =
    amount.format(currencyCode, maxFractionDigits)

/** The symbol of the currency of [money]; the plain-call form of [Money.getCurrencySymbol]. */
fun getCurrencySymbol(money: Money): String = money.getCurrencySymbol()
