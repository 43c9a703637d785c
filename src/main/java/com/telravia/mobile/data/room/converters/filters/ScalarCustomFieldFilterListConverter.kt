package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.customfield.ScalarCustomFieldFilter

/** Stores a list of ScalarCustomFieldFilter in one column as a JSON array. */
@ProvidedTypeConverter
class ScalarCustomFieldFilterListConverter(moshi: Moshi) : AbstractConverter<ScalarCustomFieldFilter>(moshi, ScalarCustomFieldFilter::class, 0)
