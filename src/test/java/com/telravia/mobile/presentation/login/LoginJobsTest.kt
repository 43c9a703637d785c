package com.telravia.mobile.presentation.login

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LoginJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    @Test
    fun L3_sign_in_with_crm_address_and_password_lands_on_the_main_screen() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        driver.start()
        assertEquals("LoginActivity", driver.activity.javaClass.simpleName)
        driver.signIn()
    }
}
