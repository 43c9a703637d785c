package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.mg.channel.MGChannel

/** Stores a list of MGChannel in one column as a JSON array. */
@ProvidedTypeConverter
class MGChannelListConverter(moshi: Moshi) : AbstractConverter<MGChannel>(moshi, MGChannel::class, 0)
