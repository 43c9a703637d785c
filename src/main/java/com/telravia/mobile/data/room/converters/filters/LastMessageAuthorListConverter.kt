package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.mg.chat.filter.LastMessageAuthor

/** Stores a list of LastMessageAuthor in one column as a JSON array. */
@ProvidedTypeConverter
class LastMessageAuthorListConverter(moshi: Moshi) : AbstractConverter<LastMessageAuthor>(moshi, LastMessageAuthor::class, 0)
