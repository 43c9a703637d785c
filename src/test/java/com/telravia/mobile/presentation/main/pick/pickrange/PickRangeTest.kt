/*
 * Unit-tests the PickRange variants' `isValidRange` and `copyRange` on the strings a range dialog
 * hands over. A lower bound above the upper bound is rejected, while equal bounds and an empty
 * lower bound pass. Bounds that don't parse come back as null instead of throwing, and any extra
 * codes a range carries are kept by the copy.
 */
package com.telravia.mobile.presentation.main.pick.pickrange

import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PickRangeTest {

    @Test
    fun g4NumberRangeRejectsFromAboveToAndClearsUnparsableBounds() {
        val range = PickRange.IntRange(null, null, "cf")

        assertFalse(range.isValidRange("7", "3"))
        assertTrue(range.isValidRange("3", "3"))
        assertTrue(range.isValidRange("", "3"))
        // "2.5" does not parse as an int, so the lower bound becomes null while 5 and the code are
        // kept.
        assertEquals(PickRange.IntRange(null, 5, "cf"), range.copyRange("2.5", "5"))
        // Money keeps its codes; decimals take a comma as the decimal point.
        assertEquals(
            PickRange.CurrencyRange("cf", "EUR", 10, null),
            PickRange.CurrencyRange("cf", "EUR", null, null).copyRange("10", "x"),
        )
        // A comma decimal point parses: "1,5" becomes 1.5.
        assertEquals(1.5, PickRange.DecimalRange(null, null, null).copyRange("1,5", null).rangeFrom)
        // Mixed separators still compare numerically: 2.5 is above 2.4, so the pair is invalid.
        assertFalse(PickRange.DecimalRange(null, null, null).isValidRange("2,5", "2.4"))
    }

    @Test
    fun g4TimeRangesParseTheirFormats() {
        val time = PickRange.LocalTimeRange(null, null, "order-filter-time")
        assertFalse(time.isValidRange("18:00", "09:30"))
        // An empty upper bound is allowed; only the parsed lower bound is checked.
        assertEquals(LocalTime.of(9, 30), time.copyRange("09:30", "").rangeFrom)

        val duration = PickRange.DurationRange(null, null, "call-duration")
        // A duration that doesn't parse as mm:ss makes the pair invalid instead of throwing.
        assertFalse(duration.isValidRange("5 min", null))
        // "05:30" is read as minutes and seconds, giving 0 h 5 min 30 s.
        assertEquals(LocalTime.of(0, 5, 30), duration.copyRange("05:30", null).rangeFrom)
    }
}
