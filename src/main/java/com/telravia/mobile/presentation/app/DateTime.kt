/*
 * Shared date and time formatters plus extension functions that turn java.time values and custom
 * field strings into display text. The helpers compare against today's date from LocalDate.now()
 * and read labels through App.APPLICATION. The custom field formatters fall back to the raw stored
 * string when it doesn't parse.
 */
package com.telravia.mobile.presentation.app

import com.telravia.mobile.R
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.presentation.App
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField

val DATE_1_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy")
val DATE_2_FORMATTER = DateTimeFormatter.ofPattern("dd MMMM")
val DATE_2_FORMATTER_WITH_YEAR = DateTimeFormatter.ofPattern("dd MMMM yyyy")
val DATE_3_FORMATTER_SHORT_WEEK_DAY = DateTimeFormatter.ofPattern("EE")
val DATE_4_FORMATTER = DateTimeFormatter.ofPattern("dd.MM")
val TIME_1_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")!!
/**
 * Defaults the hour to zero, so text holding only minutes and seconds can be parsed into a time
 * value.
 */
val MIN_SEC_FORMATTER = DateTimeFormatterBuilder().parseDefaulting(ChronoField.HOUR_OF_DAY, 0).appendPattern("mm:ss").toFormatter()
val DATE_TIME_1_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")!!
/**
 * Parses a date alone, a date with 'T' and an ISO offset time, or a date with a space and
 * HH:mm:ss; missing time fields default to zero, so a date-only input gives midnight.
 */
val DATE_OPTIONAL_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatterBuilder()
    .parseCaseInsensitive()
    .append(DateTimeFormatter.ISO_LOCAL_DATE)
    .optionalStart()
    .appendLiteral('T')
    .append(DateTimeFormatter.ISO_OFFSET_TIME)
    .optionalEnd()
    .optionalStart()
    .appendLiteral(' ')
    .appendValue(ChronoField.HOUR_OF_DAY, 2)
    .appendLiteral(':')
    .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
    .appendLiteral(':')
    .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
    .optionalEnd()
    .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
    .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
    .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
    .toFormatter()
val DATE_FORMATTER_MONTH_YEAR = DateTimeFormatter.ofPattern("MM.yyyy")!!

/**
 * Computed once on first use and then kept for the life of the process.
 */
val currentYear by lazy { LocalDate.now().year }

fun LocalDate.toDate1String(): String = format(DATE_1_FORMATTER)

fun LocalDate.toDate2String(): String {
    val formatter = if (year != currentYear) {
        DATE_2_FORMATTER_WITH_YEAR
    } else {
        DATE_2_FORMATTER
    }
    return format(formatter)
}

/**
 * Uses midnight in UTC, not midnight in the device's zone.
 */
fun LocalDate.toMilli() = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

fun LocalDate.isThisWeek(): Boolean {
    // Finds Monday of the current week: the day value runs from 1 to 7, so on a Wednesday (3) it
    // steps back 2 days. Any date from that Monday onward counts, including future ones.
    val monday = LocalDate.now().let { it.minusDays(it.dayOfWeek.value - 1L) }
    return !isBefore(monday)
}

fun LocalDate.getDateText(): String = when {
    isSameDate(LocalDate.now()) -> App.APPLICATION.getString(R.string.messages_today)
    isYesterday() -> App.APPLICATION.getString(R.string.messages_yesterday)
    else -> toDate2String()
}

fun LocalDate.isYesterday() = isSameDate(LocalDate.now().minusDays(1))

fun LocalDate.isSameDate(other: LocalDate) = dayOfYear == other.dayOfYear && year == other.year

fun LocalDateTime.toDate1String(): String = format(DATE_1_FORMATTER)

fun LocalDateTime.toTime1String(): String = format(TIME_1_FORMATTER)

fun LocalTime.toTime1String(): String = format(TIME_1_FORMATTER)

fun LocalDateTime.toDateTime1String(): String = format(DATE_TIME_1_FORMATTER)

fun CustomFieldWithSingleValue.toDateTime1String(): String? =
    value?.let {
        val dateTime = try {
            // Converts to the device's current offset, taken from now rather than from the parsed
            // instant, before dropping the offset.
            OffsetDateTime.parse(it).withOffsetSameInstant(OffsetDateTime.now().offset).toLocalDateTime()
        } catch (_: DateTimeParseException) {
            null
        }
        if (dateTime != null) {
            dateTime.toDateTime1String()
        } else {
            value
        }
    }

fun CustomFieldWithSingleValue.toDate1String(): String? =
    value?.let {
        val date = try {
            // Accepts only the ISO yyyy-MM-dd form; any other text is returned unchanged below.
            LocalDate.parse(it)
        } catch (_: DateTimeParseException) {
            null
        }
        if (date != null) {
            date.toDate1String()
        } else {
            value
        }
    }
