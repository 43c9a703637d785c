package com.telravia.mobile.exception

/** An HTTP response with the error status [code] and no more precise error in its body. */
class HttpException(val code: Int) : Exception("HTTP $code")
