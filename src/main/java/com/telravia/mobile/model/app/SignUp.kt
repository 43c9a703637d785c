/*
 * Wraps a single sign-up message string.
 */
package com.telravia.mobile.model.app

data class SignUp(val message: String)
