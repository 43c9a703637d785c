package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.order.courier.Courier

/** Stores a list of Courier in one column as a JSON array. */
@ProvidedTypeConverter
class CourierListConverter(moshi: Moshi) : AbstractConverter<Courier>(moshi, Courier::class, 0)
