package com.telravia.mobile.data.webservice.graphql

import com.squareup.moshi.JsonClass

/** One entry of a GraphQL response's `errors`. */
@JsonClass(generateAdapter = true)
class Error(
    @JvmField val message: String?,
    @JvmField val extensions: ErrorExtension?,
) {
    override fun toString(): String = "Error(message=$message, extensions=$extensions)"
}
