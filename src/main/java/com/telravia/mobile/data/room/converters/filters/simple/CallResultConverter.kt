package com.telravia.mobile.data.room.converters.filters.simple

import com.telravia.mobile.model.call.CallResult

/** Stores a list of call results as their names, comma-separated. */
class CallResultConverter {

    fun toString(results: List<CallResult>?): String? = results?.joinToString(",") { it.name }

    fun toCallResults(value: String?): List<CallResult>? =
        value?.split(",")?.filter { it.isNotEmpty() }?.map { CallResult.valueOf(it) }
}
