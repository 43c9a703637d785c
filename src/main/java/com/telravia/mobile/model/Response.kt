package com.telravia.mobile.model

/**
 * The outcome of a call whose failure is a value rather than an exception: the body, the server's
 * error, or an answer without a body.
 */
sealed class Response<out T> {

    data class Success<out T>(val value: T) : Response<T>()

    data class Error(val errorDescription: String?) : Response<Nothing>()

    data object EmptyBody : Response<Nothing>()
}
