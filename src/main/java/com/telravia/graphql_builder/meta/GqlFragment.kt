package com.telravia.graphql_builder.meta

/**
 * The class's fields are selected inside an inline fragment `... on onType { }`, so the class can
 * stand where the schema has an interface or union.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class GqlFragment(val onType: String)
