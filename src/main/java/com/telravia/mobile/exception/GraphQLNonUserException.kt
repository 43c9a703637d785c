package com.telravia.mobile.exception

/** A CRM GraphQL error not meant for the user. */
class GraphQLNonUserException(message: String?) : Exception(message)
