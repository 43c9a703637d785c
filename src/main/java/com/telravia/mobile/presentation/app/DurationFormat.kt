@file:JvmName("DurationFormat")

package com.telravia.mobile.presentation.app

import android.content.Context
import com.telravia.mobile.R
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Null gives null. Zero parts are skipped, so zero or negative durations give an empty string. For
 * example, 90061 s is 1 day, 1 hour, 1 minute, 1 second, and limit 2 keeps only days and hours.
 */
fun format(context: Context, duration: Duration?, limit: Int): String? = duration?.run {
    val days = toInt(DurationUnit.DAYS)
    val hours = toInt(DurationUnit.HOURS) % 24
    val minutes = toInt(DurationUnit.MINUTES) % 60
    val seconds = toInt(DurationUnit.SECONDS) % 60

    val durationStringParts = mutableListOf<String>()
    if (days > 0) durationStringParts.add(context.resources.getString(R.string.days, days))
    if (hours > 0) durationStringParts.add(context.resources.getString(R.string.hours, hours))
    if (minutes > 0) durationStringParts.add(context.resources.getString(R.string.minutes, minutes))
    if (seconds > 0) durationStringParts.add(context.resources.getString(R.string.seconds, seconds))

    durationStringParts.joinToString(" ", limit = limit, truncated = "")
}

/**
 * The same text for a duration given in whole seconds, as the CRM reports call lengths; the form
 * Java callers use (they can't pass a kotlin.time.Duration).
 */
fun formatSeconds(context: Context, seconds: Int?, limit: Int): String? =
    format(context, seconds?.toDuration(DurationUnit.SECONDS), limit)
