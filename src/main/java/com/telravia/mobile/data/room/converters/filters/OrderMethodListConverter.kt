package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.order.OrderMethod

/** Stores a list of OrderMethod in one column as a JSON array. */
@ProvidedTypeConverter
class OrderMethodListConverter(moshi: Moshi) : AbstractConverter<OrderMethod>(moshi, OrderMethod::class, 0)
