package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.product.ProductGroup

/** Stores a list of ProductGroup.Set1 in one column as a JSON array. */
@ProvidedTypeConverter
class ProductGroupSet1ListConverter(moshi: Moshi) : AbstractConverter<ProductGroup.Set1>(moshi, ProductGroup.Set1::class, 0)
