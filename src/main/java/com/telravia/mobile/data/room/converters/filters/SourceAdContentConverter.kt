package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.source.SourceAdContent

/** Stores one SourceAdContent in a column as JSON. */
@ProvidedTypeConverter
class SourceAdContentConverter(moshi: Moshi) : AbstractConverter<SourceAdContent>(moshi, SourceAdContent::class, 0)
