package com.telravia.mobile.data.room.converters.filters.simple

import com.telravia.mobile.model.call.CallType

/** Stores a call type as its ordinal. */
class CallTypeConverter {

    fun fromCallType(type: CallType?): Int? = type?.ordinal

    fun toCallType(value: Int?): CallType? = value?.let { CallType.entries[it] }
}
