package com.telravia.mobile.exception

/** A chat gateway GraphQL error not meant for the user. */
class MgGraphQLNonUserException(message: String?) : Exception(message)
