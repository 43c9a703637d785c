package com.telravia.graphql_builder.meta

import com.squareup.moshi.JsonQualifier

/**
 * The possible types of an interface or union field. The selection asks for `__typename` and one
 * inline fragment per entry; the response object is read as the class whose name matches
 * `__typename`.
 */
@JsonQualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class QueryTypes(vararg val value: QueryType)
