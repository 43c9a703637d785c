package com.telravia.graphql_builder.meta

/**
 * The property is the alias of the schema field [aliasFor]: it is selected as
 * `propertyName: aliasFor`, so the response carries it under the property's name.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class GqlFieldAlias(val aliasFor: String)
