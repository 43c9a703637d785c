package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.analytics.AnalyticsSwitch

/** Stores one AnalyticsSwitch in a column as JSON. */
@ProvidedTypeConverter
class AnalyticsSwitchConverter(moshi: Moshi) : AbstractConverter<AnalyticsSwitch>(moshi, AnalyticsSwitch::class, 0)
