/*
 * Turns ranges of amounts and dates into display text and swaps a changed chat user into a member
 * list. Each range function formats the ends it has and hands them to stringRangeToString. The
 * date functions print a single date when both ends are equal.
 */
@file:JvmMultifileClass
@file:JvmName("UiUtils")

package com.telravia.mobile

import com.telravia.mobile.presentation.app.utils.getCurrency
import android.content.Context
import com.telravia.mobile.presentation.main.analytics.getTitle
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.member.Member
import com.telravia.mobile.presentation.app.toDate1String
import java.text.NumberFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.ArrayList

/**
 * Each given end is formatted with the default locale's number format. The currency symbol of
 * getCurrency(currencyCode) is appended only if at least one end is given, so two nulls yield
 * stringRangeToString's text alone. With from = 1500.0 and to = null in an English locale, only
 * "1,500" is passed, and the symbol follows after a space.
 */
fun currencyRangeToString(context: Context, currencyCode: String, from: Double?, to: Double?): String {
    val amountFormat = NumberFormat.getNumberInstance()
    return stringRangeToString(context, from?.let(amountFormat::format), to?.let(amountFormat::format)).let { range ->
        if (from != null || to != null) {
            "$range ${getCurrency(currencyCode).symbol}"
        } else {
            range
        }
    }
}

/**
 * Equal, non-null ends print one date rather than a one-day range; otherwise either end may be
 * null.
 */
inline fun rangeDateToString(context: Context, from: LocalDate?, to: LocalDate?): String {
    return if (from != null && from == to) {
        from.toDate1String()
    } else {
        stringRangeToString(context, from?.toDate1String(), to?.toDate1String())
    }
}

/**
 * Builds a new list in which every member whose user id equals user's id carries user; other
 * members are kept as they are.
 */
fun List<Member>.updateUser(user: ChatUser): ArrayList<Member> {
    return map { member ->
        if (member.user?.id == user?.id) {
            member.copy(user = user)
        } else {
            member
        }
    }.toCollection(arrayListOf())
}

fun rangeDateToString(context: Context, from: LocalDateTime?, to: LocalDateTime?): String {
    return if (from != null && from == to) {
        from.toDate1String()
    } else {
        stringRangeToString(context, from?.toDate1String(), to?.toDate1String())
    }
}

/**
 * A set relative date is shown by its getTitle text, and its dates are ignored; a null range
 * passes two null ends.
 */
fun rangeDateToString(context: Context, range: RelativeDateRange?): String {
    return range?.relativeDate?.let { value ->
        getTitle(value, context)
    } ?: rangeDateToString(context, range?.dateFrom, range?.dateTo)
}
