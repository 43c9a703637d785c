package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.user.AbstractUser

/** Stores a list of AbstractUser in one column as a JSON array. */
@ProvidedTypeConverter
class AbstractUserListConverter(moshi: Moshi) : AbstractConverter<AbstractUser>(moshi, AbstractUser::class, 0)
