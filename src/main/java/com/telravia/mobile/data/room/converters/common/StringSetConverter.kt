package com.telravia.mobile.data.room.converters.common

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter

/** Stores a set of strings in one column as a JSON array; reading keeps the stored order. */
@ProvidedTypeConverter
class StringSetConverter(moshi: Moshi) : AbstractConverter<String>(moshi, String::class, 0) {

    fun objectSetToString(value: Set<String>?): String? = objectListToString(value?.toList())

    fun stringToObjectSet(value: String?): Set<String>? = stringToObjectList(value)?.toCollection(LinkedHashSet())
}
