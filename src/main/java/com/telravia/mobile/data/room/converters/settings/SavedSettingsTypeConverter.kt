package com.telravia.mobile.data.room.converters.settings

import androidx.room.TypeConverter
import com.telravia.mobile.model.settings.SavedSettingsType

/** Stores a SavedSettingsType as its ordinal (the migrations write settings_type the same way). */
class SavedSettingsTypeConverter {

    @TypeConverter
    fun objectToInt(type: SavedSettingsType): Int = type.ordinal

    @TypeConverter
    fun ordinalToObject(ordinal: Int): SavedSettingsType = SavedSettingsType.entries[ordinal]
}
