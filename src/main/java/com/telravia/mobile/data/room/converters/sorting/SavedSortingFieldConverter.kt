package com.telravia.mobile.data.room.converters.sorting

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.settings.SavedSortingField

/** Stores one SavedSortingField in a column as JSON. */
@ProvidedTypeConverter
class SavedSortingFieldConverter(moshi: Moshi) : AbstractConverter<SavedSortingField>(moshi, SavedSortingField::class, 0)
