package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.mg.chat.tags.ChatTagInfo

/** Stores a list of ChatTagInfo in one column as a JSON array. */
@ProvidedTypeConverter
class ChatTagInfoListConverter(moshi: Moshi) : AbstractConverter<ChatTagInfo>(moshi, ChatTagInfo::class, 0)
