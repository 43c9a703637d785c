/*
 * Checks, under the app's Robolectric runner, that the application Robolectric creates reports the
 * package name com.telravia.mobile.
 */
package com.telravia.mobile

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SmokeTest {
    @Test
    fun packageName() {
        assertEquals("com.telravia.mobile", RuntimeEnvironment.getApplication().packageName)
    }
}
