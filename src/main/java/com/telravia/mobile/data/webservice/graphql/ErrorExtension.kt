/*
 * Holds the category, code and field of a GraphQL error's extensions as Moshi decodes them, each
 * null when absent; toString prints all three.
 */
package com.telravia.mobile.data.webservice.graphql

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorExtension(
    @Json(name = "category") @JvmField val category: String?,
    @Json(name = "code") @JvmField val code: String?,
    @Json(name = "field") @JvmField val field: String?,
) {
    override fun toString(): String = "ErrorExtension(" +
            "category=$category, " +
            "code=$code, " +
            "field=$field" +
            ")"
}
