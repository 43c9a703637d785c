package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.order.delivery.DeliveryType

/** Stores one DeliveryType.Set1 in a column as JSON. */
@ProvidedTypeConverter
class DeliveryTypeSet1Converter(moshi: Moshi) : AbstractConverter<DeliveryType.Set1>(moshi, DeliveryType.Set1::class, 0)
