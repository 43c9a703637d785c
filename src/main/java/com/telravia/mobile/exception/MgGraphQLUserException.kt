package com.telravia.mobile.exception

/** A chat gateway GraphQL error meant for the user, with the gateway's error [code]. */
class MgGraphQLUserException(override val message: String, val code: String?) : Exception(message)
