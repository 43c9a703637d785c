package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.user.User

/** Stores a list of User.Set1 in one column as a JSON array. */
@ProvidedTypeConverter
class UserSet1ListConverter(moshi: Moshi) : AbstractConverter<User.Set1>(moshi, User.Set1::class, 0)
