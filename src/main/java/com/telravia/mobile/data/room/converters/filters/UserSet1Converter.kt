package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.user.User

/** Stores one User.Set1 in a column as JSON. */
@ProvidedTypeConverter
class UserSet1Converter(moshi: Moshi) : AbstractConverter<User.Set1>(moshi, User.Set1::class, 0)
