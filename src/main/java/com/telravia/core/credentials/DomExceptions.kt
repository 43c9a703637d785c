package com.telravia.core.credentials

import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException

/** Thrown when a credential error type names no DOM error this app knows. */
class FrameworkClassParsingException : Exception()

/**
 * Builds a public-key credential DOM exception of the same kind as [t] that carries [domError]
 * and [msg]. A [t] of any other kind can't be built and throws [FrameworkClassParsingException].
 */
@Suppress("UNCHECKED_CAST")
fun <T> generateException(domError: DomError, msg: String?, t: T): T = when (t) {
    is CreatePublicKeyCredentialDomException -> CreatePublicKeyCredentialDomException(domError, msg) as T
    is GetPublicKeyCredentialDomException -> GetPublicKeyCredentialDomException(domError, msg) as T
    else -> throw FrameworkClassParsingException()
}
