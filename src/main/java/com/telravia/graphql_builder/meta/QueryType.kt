package com.telravia.graphql_builder.meta

import com.squareup.moshi.JsonQualifier
import kotlin.reflect.KClass

/**
 * Ties a Kotlin class to the GraphQL type name it is read from. On a property it narrows the
 * selection to `... on name { }` and the response to [kClass]; inside [QueryTypes] it is one of the
 * possible types of an abstract field.
 */
@JsonQualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class QueryType(val kClass: KClass<*>, val name: String)
