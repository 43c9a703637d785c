package com.telravia.mobile.presentation.main.pick.pickrange

import android.os.Parcelable
import com.telravia.mobile.presentation.app.MIN_SEC_FORMATTER
import com.telravia.mobile.presentation.app.TIME_1_FORMATTER
import java.time.LocalTime
import java.time.format.DateTimeParseException
import kotlinx.parcelize.Parcelize

/**
 * A from/to pair edited by PickRangeDialogFragment. [copyRange] parses the two texts into a new
 * range of the same kind (text that doesn't parse clears that bound); [isValidRange] tells
 * whether the texts may be taken.
 * The PickRange$*.java files of the first commit hold the same ranges as top-level Java classes;
 * they are merged here as the nested classes the Kotlin callers name.
 */
sealed interface PickRange : Parcelable {
    val rangeFrom: Any?
    val rangeTo: Any?

    fun copyRange(from: String?, to: String?): PickRange

    fun isValidRange(from: String?, to: String?): Boolean

    /** Whole-number bounds tied to a custom field. Either bound may be null. */
    @Parcelize
    data class IntRange(
        override val rangeFrom: Int?,
        override val rangeTo: Int?,
        val customFieldCode: String?,
    ) : PickRange {
        // toIntOrNull gives null for "" and for text that is not a plain Int, such as "2.5" or
        // "3000000000". Such input clears that bound.
        override fun copyRange(from: String?, to: String?): PickRange =
            IntRange(from?.toIntOrNull(), to?.toIntOrNull(), customFieldCode)

        // Fails only when both sides parse and from exceeds to. A side that does not parse is
        // ignored.
        override fun isValidRange(from: String?, to: String?): Boolean {
            val fromValue = from?.toIntOrNull() ?: return true
            val toValue = to?.toIntOrNull() ?: return true
            return fromValue <= toValue
        }
    }

    /** Fractional bounds tied to a custom field; a comma is read as the decimal point. */
    @Parcelize
    data class DecimalRange(
        override val rangeFrom: Double?,
        override val rangeTo: Double?,
        val customFieldCode: String?,
    ) : PickRange {
        override fun copyRange(from: String?, to: String?): PickRange =
            DecimalRange(from?.let(::wCommaToDoubleNullable), to?.let(::wCommaToDoubleNullable), customFieldCode)

        override fun isValidRange(from: String?, to: String?): Boolean {
            val fromValue = from?.let(::wCommaToDoubleNullable) ?: return true
            val toValue = to?.let(::wCommaToDoubleNullable) ?: return true
            return fromValue <= toValue
        }
    }

    /**
     * Whole-number money bounds tied to a custom field and a currency code. The codes come first
     * in the constructor, the bounds first in the parcel.
     */
    @Parcelize
    data class CurrencyRange(
        val customFieldCode: String?,
        val currencyCode: String?,
        override val rangeFrom: Int?,
        override val rangeTo: Int?,
    ) : PickRange {
        override fun copyRange(from: String?, to: String?): PickRange =
            CurrencyRange(customFieldCode, currencyCode, from?.toIntOrNull(), to?.toIntOrNull())

        override fun isValidRange(from: String?, to: String?): Boolean {
            val fromValue = from?.toIntOrNull() ?: return true
            val toValue = to?.toIntOrNull() ?: return true
            return fromValue <= toValue
        }
    }

    /** Durations as LocalTime read through MIN_SEC_FORMATTER (mm:ss), labelled by analyticsName. */
    @Parcelize
    data class DurationRange(
        override val rangeFrom: LocalTime?,
        override val rangeTo: LocalTime?,
        val analyticsName: String,
    ) : PickRange {

        /** Empty text is valid and gives no time; other text is valid only when it parses. */
        fun getPairValidLocalTime(text: String?): Pair<Boolean, LocalTime?> {
            if (text.isNullOrEmpty()) return Pair(true, null)
            val localTime = try {
                LocalTime.parse(text, MIN_SEC_FORMATTER)
            } catch (e: Exception) {
                null
            }
            return Pair(localTime != null, localTime)
        }

        override fun copyRange(from: String?, to: String?): PickRange =
            DurationRange(getPairValidLocalTime(from).second, getPairValidLocalTime(to).second, analyticsName)

        override fun isValidRange(from: String?, to: String?): Boolean {
            val (fromValid, fromTime) = getPairValidLocalTime(from)
            val (toValid, toTime) = getPairValidLocalTime(to)
            return fromValid && toValid && (fromTime == null || toTime == null || fromTime <= toTime)
        }
    }

    /** Clock times read through TIME_1_FORMATTER (HH:mm), labelled by analyticsName. */
    @Parcelize
    data class LocalTimeRange(
        override val rangeFrom: LocalTime?,
        override val rangeTo: LocalTime?,
        val analyticsName: String,
    ) : PickRange {

        override fun copyRange(from: String?, to: String?): PickRange =
            LocalTimeRange(getTimeOrNull(from), getTimeOrNull(to), analyticsName)

        // Rejects only when both times are given and from is later than to.
        override fun isValidRange(from: String?, to: String?): Boolean {
            val fromTime = getTimeOrNull(from) ?: return true
            val toTime = getTimeOrNull(to) ?: return true
            return fromTime <= toTime
        }

        private companion object {
            /**
             * Null or empty text gives null. Text that does not parse also gives null, so that
             * bound is cleared by copyRange and ignored by isValidRange.
             */
            fun getTimeOrNull(text: String?): LocalTime? =
                if (text.isNullOrEmpty()) null else try {
                    LocalTime.parse(text, TIME_1_FORMATTER)
                } catch (e: DateTimeParseException) {
                    null
                }
        }
    }
}

/** Reads a number typed with a decimal comma or point; null when it is not a number. */
private fun wCommaToDoubleNullable(text: String): Double? = text.replace(',', '.').toDoubleOrNull()
