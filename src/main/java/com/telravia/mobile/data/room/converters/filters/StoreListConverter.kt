package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.store.Store

/** Stores a list of Store in one column as a JSON array. */
@ProvidedTypeConverter
class StoreListConverter(moshi: Moshi) : AbstractConverter<Store>(moshi, Store::class, 0)
