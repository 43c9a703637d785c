package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.other.Segment

/** Stores one Segment in a column as JSON. */
@ProvidedTypeConverter
class SegmentConverter(moshi: Moshi) : AbstractConverter<Segment>(moshi, Segment::class, 0)
