package com.telravia.mobile.exception

/** The signed-in user lacks the rights the app needs. */
class InsufficientPermissionsException : Exception()
