package com.telravia.mobile.model.debug

/** A test account of a debug build: the CRM address ([domainName]) and the sign-in. */
data class DebugCredentials(
    val domainName: String,
    val username: String,
    val password: String,
)
