package com.telravia.mobile.exception

/** The CRM address the user gave belongs to no account. */
class AccountNotFoundException : Exception()
