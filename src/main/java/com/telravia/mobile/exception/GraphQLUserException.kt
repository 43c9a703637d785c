package com.telravia.mobile.exception

/**
 * A CRM GraphQL error of the `user` category: [message] is meant for the user, [field] names the
 * input it concerns (a dotted path such as `payments.0.type`), if any.
 */
class GraphQLUserException(override val message: String, val field: String?) : Exception(message)
