package com.telravia.mobile.webservice.json

import com.squareup.moshi.JsonQualifier

/**
 * Marks a list read from a JSON array whose elements each hold the value under [path] (for
 * example `["node"]` for the edges of a GraphQL connection).
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UnwrapArrayElements(val path: Array<String>)
