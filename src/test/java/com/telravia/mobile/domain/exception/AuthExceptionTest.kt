/*
 * Checks that getAuthExceptionOrNull reads a JSON body's error key as the AuthException code and
 * its error_description as the message, and gives null when the body has no error key.
 */
package com.telravia.mobile.domain.exception

import com.telravia.mobile.domain.exception.AuthException.Companion.getAuthExceptionOrNull
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner

@RunWith(AppTestRunner::class)
class AuthExceptionTest {

    @Test
    fun `an OAuth error body becomes an AuthException with its code and description`() {
        val exception = JSONObject("""{"error":"invalid_grant","error_description":"Invalid username and password combination"}""")
            .getAuthExceptionOrNull()!!

        assertEquals("invalid_grant", exception.code)
        assertEquals("Invalid username and password combination", exception.message)
    }

    @Test
    fun `a body without an error is no AuthException`() {
        // The same function is called here through the companion with the body as its argument,
        // not as an extension; a body holding only a message key is not treated as an auth error.
        assertNull(AuthException.getAuthExceptionOrNull(JSONObject("""{"message":"Not found"}""")))
    }
}
