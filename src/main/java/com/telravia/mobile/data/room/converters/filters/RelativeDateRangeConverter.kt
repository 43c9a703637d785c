package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.filter.RelativeDateRange

/** Stores one RelativeDateRange in a column as JSON. */
@ProvidedTypeConverter
class RelativeDateRangeConverter(moshi: Moshi) : AbstractConverter<RelativeDateRange>(moshi, RelativeDateRange::class, 0)
