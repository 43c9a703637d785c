/*
 * Holds the category and code of an error extension as Moshi decodes them, each null when absent;
 * toString lists both.
 */
package com.telravia.mobile.data.webservice.graphql

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MgErrorExtension(
    @Json(name = "category") val category: String?,
    @Json(name = "code") val code: String?,
) {
    override fun toString(): String = "MgErrorExtension(" +
            "category=$category, " +
            "code=$code" +
            ")"
}
