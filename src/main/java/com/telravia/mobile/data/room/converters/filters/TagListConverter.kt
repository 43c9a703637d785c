package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.customer.tag.Tag

/** Stores a list of Tag in one column as a JSON array. */
@ProvidedTypeConverter
class TagListConverter(moshi: Moshi) : AbstractConverter<Tag>(moshi, Tag::class, 0)
