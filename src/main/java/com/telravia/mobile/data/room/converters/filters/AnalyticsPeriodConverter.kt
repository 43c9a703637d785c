package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.analytics.AnalyticsPeriod

/** Stores one AnalyticsPeriod in a column as JSON. */
@ProvidedTypeConverter
class AnalyticsPeriodConverter(moshi: Moshi) : AbstractConverter<AnalyticsPeriod>(moshi, AnalyticsPeriod::class, 0)
