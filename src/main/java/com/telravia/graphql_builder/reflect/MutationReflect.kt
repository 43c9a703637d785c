package com.telravia.graphql_builder.reflect

import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.meta.Queryable
import java.lang.reflect.Type

/** A [QueryReflect] sent as a mutation whatever kind its [Query] names. */
open class MutationReflect<T : Queryable>(type: Type, query: Query) :
    QueryReflect<T>(type, query, Query.MUTATION) {

    constructor(resultClass: Class<T>, query: Query) : this(resultClass as Type, query)
}
