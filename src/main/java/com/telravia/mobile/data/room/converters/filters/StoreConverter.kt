package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.store.Store

/** Stores one Store in a column as JSON. */
@ProvidedTypeConverter
class StoreConverter(moshi: Moshi) : AbstractConverter<Store>(moshi, Store::class, 0)
