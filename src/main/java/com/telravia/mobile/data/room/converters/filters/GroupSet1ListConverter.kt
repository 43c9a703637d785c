package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.user.Group

/** Stores a list of Group.Set1 in one column as a JSON array. */
@ProvidedTypeConverter
class GroupSet1ListConverter(moshi: Moshi) : AbstractConverter<Group.Set1>(moshi, Group.Set1::class, 0)
