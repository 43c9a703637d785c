package com.telravia.mobile.exception

/** The account's CRM host did not answer. */
class AccountHostUnreachableException(cause: Throwable? = null) : Exception(cause)
