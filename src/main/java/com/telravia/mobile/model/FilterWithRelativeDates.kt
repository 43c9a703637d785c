package com.telravia.mobile.model

import java.time.LocalDate

/**
 * A filter holding date conditions that may be relative to today; [synchronizeDate] is the day
 * their dates were last worked out for.
 */
interface FilterWithRelativeDates {
    var synchronizeDate: LocalDate?

    fun getRelativeDatesList(): List<HasRelativeDate>
}
