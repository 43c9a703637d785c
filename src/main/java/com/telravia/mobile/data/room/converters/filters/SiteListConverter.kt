package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.other.Site

/** Stores a list of Site in one column as a JSON array. */
@ProvidedTypeConverter
class SiteListConverter(moshi: Moshi) : AbstractConverter<Site>(moshi, Site::class, 0)
