package com.telravia.mobile.data.webservice.json

import com.squareup.moshi.JsonQualifier

/**
 * Marks a value read out of a JSON envelope: the value is the one found under [path] (for a
 * GraphQL response, `["data"]` or deeper), and the envelope's `errors` are checked on the way.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class UnwrapObject(vararg val path: String)
