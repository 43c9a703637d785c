package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.order.Status

/** Stores a list of Status.Set1 in one column as a JSON array. */
@ProvidedTypeConverter
class StatusSet1ListConverter(moshi: Moshi) : AbstractConverter<Status.Set1>(moshi, Status.Set1::class, 0)
