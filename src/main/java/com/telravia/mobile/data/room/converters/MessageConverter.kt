package com.telravia.mobile.data.room.converters

import com.telravia.mobile.model.mg.chat.message.Message

/** Reads a queued chat message back from its stored parcel bytes. */
class MessageConverter {

    companion object {
        @JvmStatic
        fun bytesToParcelable(bytes: ByteArray): Message = bytesToParcelable(bytes, Message::class.java)
    }
}
