package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.mg.chat.ChatUser

/** Stores a list of ChatUser in one column as a JSON array. */
@ProvidedTypeConverter
class ChatUserListConverter(moshi: Moshi) : AbstractConverter<ChatUser>(moshi, ChatUser::class, 0)
