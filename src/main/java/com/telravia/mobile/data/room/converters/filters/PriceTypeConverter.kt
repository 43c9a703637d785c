package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.offer.PriceType

/** Stores one PriceType in a column as JSON. */
@ProvidedTypeConverter
class PriceTypeConverter(moshi: Moshi) : AbstractConverter<PriceType>(moshi, PriceType::class, 0)
