package com.telravia.mobile.data.room.converters.filters

import androidx.room.TypeConverter
import com.telravia.mobile.model.filter.SavedFilterType

/** Stores a SavedFilterType as its ordinal (the enum is only ever appended to). */
class SavedFilterTypeConverter {

    @TypeConverter
    fun objectToInt(type: SavedFilterType): Int = typeToInt(type)

    @TypeConverter
    fun ordinalToObject(ordinal: Int): SavedFilterType = SavedFilterType.entries[ordinal]

    companion object {
        @JvmStatic
        fun typeToInt(type: SavedFilterType): Int = type.ordinal
    }
}
