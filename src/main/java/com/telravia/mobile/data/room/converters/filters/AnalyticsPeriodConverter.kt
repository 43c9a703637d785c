package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.analytics.AnalyticsPeriod
import com.telravia.mobile.model.analytics.AnalyticsPeriodManually
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import java.time.LocalDate

/**
 * Stores one AnalyticsPeriod in a column: a relative period by its constant (e.g. "MONTH_LAST"),
 * one given by dates as "2026-11-01..2026-11-30". The period kinds are an enum and a data class
 * under a plain interface, which Moshi's polymorphic adapter can't label.
 */
@ProvidedTypeConverter
class AnalyticsPeriodConverter(moshi: Moshi) : AbstractConverter<AnalyticsPeriod>(moshi, AnalyticsPeriod::class, 0) {

    override fun objectToStringInternal(value: AnalyticsPeriod): String = when (value) {
        is AnalyticsPeriodManually -> "${value.dateFrom}..${value.dateTo}"
        else -> (value as AnalyticsPeriodRelative).name
    }

    /** Null for a constant this app version doesn't have. */
    override fun stringToObjectInternal(value: String): AnalyticsPeriod? =
        if (".." in value) AnalyticsPeriodManually(LocalDate.parse(value.substringBefore("..")), LocalDate.parse(value.substringAfter("..")))
        else AnalyticsPeriodRelative.values().firstOrNull { it.name == value }
}
