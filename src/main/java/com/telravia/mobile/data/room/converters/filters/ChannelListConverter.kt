package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.mg.chat.channel.Channel

/** Stores a list of Channel in one column as a JSON array. */
@ProvidedTypeConverter
class ChannelListConverter(moshi: Moshi) : AbstractConverter<Channel>(moshi, Channel::class, 0)
