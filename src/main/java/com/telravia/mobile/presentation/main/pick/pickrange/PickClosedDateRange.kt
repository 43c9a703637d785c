package com.telravia.mobile.presentation.main.pick.pickrange

import androidx.fragment.app.FragmentManager
import androidx.core.util.Pair as AndroidPair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Opens the calendar range picker (tagged [requestKey] in [fragmentManager]) on the period
 * [from]..[to]; days after today can't be picked unless [showFutureDates]. The picked first and
 * last day go to [onPicked]; a one-day pick has the same day at both ends.
 */
fun showPickClosedDateRange(
    fragmentManager: FragmentManager,
    from: LocalDate,
    to: LocalDate,
    requestKey: String,
    showFutureDates: Boolean,
    onPicked: (LocalDate, LocalDate) -> Unit,
) {
    val constraints = CalendarConstraints.Builder()
    if (!showFutureDates) {
        constraints.setValidator(DateValidatorPointBackward.now())
    }
    // The picker counts each day as UTC midnight in milliseconds.
    val picker = MaterialDatePicker.Builder.dateRangePicker()
        .setCalendarConstraints(constraints.build())
        .setSelection(AndroidPair(from.toUtcMillis(), to.toUtcMillis()))
        .build()
    picker.addOnPositiveButtonClickListener { range ->
        val first = range.first ?: return@addOnPositiveButtonClickListener
        val last = range.second ?: first
        onPicked(first.toUtcLocalDate(), last.toUtcLocalDate())
    }
    picker.show(fragmentManager, requestKey)
}

private fun LocalDate.toUtcMillis(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

private fun Long.toUtcLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
