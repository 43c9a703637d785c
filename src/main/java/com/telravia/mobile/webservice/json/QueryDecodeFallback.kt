package com.telravia.mobile.webservice.json

import com.squareup.moshi.JsonQualifier
import kotlin.reflect.KClass

/** Marks a value that is read as [value] when it cannot be read as its declared type. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class QueryDecodeFallback(val value: KClass<*>)
