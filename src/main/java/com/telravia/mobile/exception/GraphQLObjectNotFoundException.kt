package com.telravia.mobile.exception

/** The object a GraphQL call asked for does not exist (any more). */
class GraphQLObjectNotFoundException(val objectType: ObjectType) : Exception(objectType.name) {

    enum class ObjectType { CHAT, OTHER }
}
