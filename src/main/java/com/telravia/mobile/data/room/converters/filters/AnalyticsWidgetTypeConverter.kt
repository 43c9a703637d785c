package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.analytics.AnalyticsWidget

/** Stores one AnalyticsWidget.Type in a column as JSON. */
@ProvidedTypeConverter
class AnalyticsWidgetTypeConverter(moshi: Moshi) : AbstractConverter<AnalyticsWidget.Type>(moshi, AnalyticsWidget.Type::class, 0)
