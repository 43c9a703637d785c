package com.telravia.mobile.exception

/** An SSO call was made before an SSO token was stored. */
class SSOTokenNotFoundException : Exception()
