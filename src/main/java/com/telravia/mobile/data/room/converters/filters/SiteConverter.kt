package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.other.Site

/** Stores one Site in a column as JSON. */
@ProvidedTypeConverter
class SiteConverter(moshi: Moshi) : AbstractConverter<Site>(moshi, Site::class, 0)
