package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.source.SourceMedium

/** Stores one SourceMedium in a column as JSON. */
@ProvidedTypeConverter
class SourceMediumConverter(moshi: Moshi) : AbstractConverter<SourceMedium>(moshi, SourceMedium::class, 0)
