package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.order.OrderType

/** Stores a list of OrderType in one column as a JSON array. */
@ProvidedTypeConverter
class OrderTypeListConverter(moshi: Moshi) : AbstractConverter<OrderType>(moshi, OrderType::class, 0)
