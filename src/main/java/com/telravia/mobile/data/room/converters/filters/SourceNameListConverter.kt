package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.source.SourceName

/** Stores a list of SourceName in one column as a JSON array. */
@ProvidedTypeConverter
class SourceNameListConverter(moshi: Moshi) : AbstractConverter<SourceName>(moshi, SourceName::class, 0)
