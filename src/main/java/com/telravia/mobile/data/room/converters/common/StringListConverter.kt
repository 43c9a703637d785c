package com.telravia.mobile.data.room.converters.common

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter

/** Stores a list of String in one column as a JSON array. */
@ProvidedTypeConverter
class StringListConverter(moshi: Moshi) : AbstractConverter<String>(moshi, String::class, 0)
