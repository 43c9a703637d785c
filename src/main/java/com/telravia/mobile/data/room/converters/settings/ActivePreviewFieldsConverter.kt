package com.telravia.mobile.data.room.converters.settings

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.settings.ActivePreviewFields

/** Stores one ActivePreviewFields in a column as JSON. */
@ProvidedTypeConverter
class ActivePreviewFieldsConverter(moshi: Moshi) : AbstractConverter<ActivePreviewFields>(moshi, ActivePreviewFields::class, 0)
