/*
 * End-to-end tests of the sign-in, second-factor, registration and help flows. Each test drives
 * the app through a shared AppDriver by view-id names or visible texts, then checks the resulting
 * activity, fragment, message or recorded event. Some tests change the CRM served by
 * driver.standIns.crm in the middle of a flow, for example by revoking tokens, disabling a user or
 * reading an issued code, to reach states the UI can't produce alone. One test replaces the login
 * view model's credential manager by reflection before the sign-in is submitted. Test names start
 * with a job tag such as L1 to L6.
 */
package com.telravia.mobile.presentation.login

import com.google.android.material.textfield.TextInputLayout
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.R
import com.telravia.mobile.presentation.login.login.code.EnterCodeFragment
import com.telravia.mobile.presentation.login.login.signin.AccountHelpBottomSheet
import com.telravia.mobile.presentation.login.login.signin.AccountHelpFragment
import com.telravia.mobile.presentation.login.register.RegisterFragment
import com.telravia.mobile.presentation.login.register.RegisterSuccessFragment
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CredentialManager
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import android.webkit.WebView
import java.time.Duration
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.telravia.mobile.presentation.login.login.signin.SignInFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LoginJobsTest {

    /**
     * JUnit 4 creates a new class instance for each test method, so every test gets a fresh
     * driver.
     */
    private val driver = AppDriver()

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = driver.shutdown()

    @Test
    fun L1_the_start_without_a_session_shows_the_welcome_screen_and_leads_to_sign_in() {
        driver.start()
        // The activity is compared by its simple class name as a string, not by a class reference.
        assertEquals("LoginActivity", driver.activity.javaClass.simpleName)
        driver.click("btnWelcomeLogin")
        // The fragment lookup serves as the check that the sign-in screen is now shown.
        driver.fragment<SignInFragment>()
    }

    @Test
    fun L3_sign_in_with_crm_address_and_password_lands_on_the_main_screen() {
        // signIn() with its default arguments runs the whole sign-in flow before the activity is
        // checked.
        driver.start().signIn()
        assertEquals("MainActivity", driver.activity.javaClass.simpleName)
    }

    @Test
    fun L3_the_offer_to_save_the_password_stays_open_until_the_user_answers_it() {
        driver.start()
        // A ViewModelProvider scoped to the activity returns the LoginVM instance its screens
        // already use, not a new one.
        val loginVM = ViewModelProvider(driver.activity as ComponentActivity)[LoginVM::class.java]
        val answer = CompletableDeferred<CreateCredentialResponse>()
        // Set only if the coroutine waiting on the prompt is cancelled, for example when its scope
        // ends before the user answers.
        var cancelled = false
        // The system's prompt to save the password, open until the user answers it
        val prompt = object : CredentialManager by loginVM.credentialManager {
            override suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse =
                try { answer.await() } catch (e: CancellationException) { cancelled = true; throw e }
        }
        // The private field is overwritten by reflection. This must happen before btnSubmit, or
        // the view model would save through the real manager.
        LoginVM::class.java.getDeclaredField("credentialManager").apply { isAccessible = true }.set(loginVM, prompt)
        // The CRM-account route: the CRM address is entered first, and the e-mail and password
        // fields appear only after it is accepted.
        driver.click("btnWelcomeLogin").click("tvLoginWithCrmAccount").type("tilCrmAccount", "crm.localhost").click("btnSubmit")
        driver.until(what = "the sign-in screen") { driver.findOrNull("tilEmail") != null }
        // settle(2000) gives the sign-in flow time to reach the save prompt and to cancel it if it
        // were going to.
        driver.type("tilEmail", "admin@shop.test").type("tilPassword", "admin-pass").click("btnSubmit").settle(2000)
        // The prompt must still be waiting; a cancelled one means the flow dropped it before the
        // user answered.
        assertFalse(cancelled)
        // Completing the deferred is the user's answer; only after it is the flow expected to
        // reach MainActivity.
        answer.complete(CreatePasswordResponse())
        driver.until(10000, "the main screen") { driver.activity.javaClass.simpleName == "MainActivity" }
    }

    @Test
    fun L3_a_wrong_password_keeps_the_user_on_sign_in_with_the_error() {
        driver.start()
        // runCatching swallows whatever signIn throws when the flow doesn't finish, so the checks
        // below can inspect the screen it stopped on.
        runCatching { driver.signIn(password = "wrong-pass") }
        val password = driver.find("tilPassword") as TextInputLayout
        // A field with no error gives null here, so the check also fails when no error is shown.
        assertEquals(driver.activity.getString(R.string.login_error_message_account_not_found), password.error?.toString())
        assertEquals("LoginActivity", driver.activity.javaClass.simpleName)
    }

    @Test
    fun L4_sign_in_with_the_sso_account_loads_its_crm_and_lands_on_the_main_screen() {
        driver.start().click("btnWelcomeLogin")
        driver.type("tilEmail", "admin@shop.test").type("tilPassword", "admin-pass").click("btnSubmit")
        // Waits for both the activity and the bottom navigation view, not just the activity
        // switch.
        driver.until(10000, "the main screen") { driver.activity.javaClass.simpleName == "MainActivity" && driver.findOrNull("bnv_main") != null }
    }

    @Test
    fun L5_a_second_factor_code_confirms_the_sign_in() {
        driver.start()
        // This account needs a second factor, so signIn stops at the code screen; runCatching lets
        // the test continue from there.
        runCatching { driver.signIn("manager@shop.test", "manager-pass") }
        driver.fragment<EnterCodeFragment>()
        // Reads the last code the CRM issued for this e-mail. The !! fails the test if no code was
        // sent.
        driver.type("tilCode", driver.standIns.crm.lastSecondFactorCode("manager@shop.test")!!).click("btnSubmit")
        driver.until(10000, "the main screen") { driver.activity.javaClass.simpleName == "MainActivity" }
        assertTrue(driver.findOrNull("bnv_main") != null)
    }

    /** L5: a new code asked for after the user was switched off in the CRM: the screen says so and offers no resend. */
    @Test
    fun L5_a_resend_for_a_switched_off_user_tells_so() {
        driver.start()
        runCatching { driver.signIn("manager@shop.test", "manager-pass") }
        driver.fragment<EnterCodeFragment>()
        // The CRM's waiting time runs out before the resend is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // Advancing the main looper's clock by 61 s lets the resend countdown finish; the button
        // must then turn enabled.
        driver.until(what = "the resend open") { driver.find("btnResend").isEnabled }
        // The user is disabled in the CRM's store only after the code screen is up, so only the
        // resend request meets the disabled user.
        driver.standIns.crm.store.update("users", 2, mapOf("enabled" to false))
        driver.click("btnResend")
        driver.until(what = "the blocked message") { driver.activity.getString(R.string.enter_code_send_blocked_user) in driver.texts() }
        // The resend button must be gone from the view hierarchy, not just disabled.
        assertTrue(driver.findOrNull("btnResend") == null)
    }

    @Test
    @Config(qualifiers = "ru")
    fun L2_register_a_new_account_through_the_vendor_form_then_sign_in() {
        // The event count is taken before start, so only events logged during this test are
        // checked through drop(reported).
        val reported = YandexMetrica.events.size
        driver.start().click("btnWelcomeRegister")
        val webView = driver.find("webView") as WebView
        // Only the URL prefix is compared, so extra query parameters after the tracking one don't
        // fail the check.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://account.vendor.example/lead-form/?utm_source=mobile"))
        // the form's page reports the new account through the page script's bridge
        (shadowOf(webView).getJavascriptInterface("AndroidWebView") as RegisterFragment.JsInterface).registrationComplete("{}")
        // settle() runs the work the bridge call posted before the success fragment is looked up.
        driver.settle().fragment<RegisterSuccessFragment>()
        assertTrue(YandexMetrica.events.drop(reported).any { it.name == "sign_up" })
        driver.click("btnLogin").until(what = "the sign-in screen") { driver.findOrNull("tilPassword") != null }
    }

    @Test
    fun L2_registration_is_not_offered_outside_the_russian_locale() {
        driver.start()
        // In the default test locale the welcome screen has no register button; compare the
        // ru-configured test above.
        assertTrue(driver.findOrNull("btnWelcomeRegister") == null)
    }

    @Test
    fun L6_the_help_icon_on_the_crm_address_explains_the_address_and_closes() {
        // text_input_end_icon is the id Material's TextInputLayout gives its end icon, here the
        // help icon of the CRM-address field.
        driver.start().click("btnWelcomeLogin").click("tvLoginWithCrmAccount").click("text_input_end_icon")
        // single() fails if no help fragment or more than one is shown.
        driver.fragments().filterIsInstance<AccountHelpFragment>().single()
        assertTrue(driver.activity.getString(R.string.login_help_account_text) in driver.texts())
        driver.click("btnClose")
        // Neither the full-screen nor the bottom-sheet form of the help may remain after closing.
        assertFalse(driver.fragments().any { it is AccountHelpFragment || it is AccountHelpBottomSheet })
        assertTrue(driver.findOrNull("tilCrmAccount") != null)
    }

    /** L3: after a revoked token the sign-in screen shows its banner, which closes with its button and stays closed. */
    @Test
    fun L3_the_revoked_token_banner_closes_with_its_button() {
        driver.start().signIn()
        // Revokes the tokens in the CRM while the app is signed in. The next request the app
        // makes, triggered by the tab click, meets the revoked token and sends the user to the
        // welcome screen.
        driver.standIns.crm.revokeTokens("1")
        driver.click("menu_tab_customers").until(what = "the welcome screen") { driver.findOrNull("btnWelcomeLogin") != null }
        driver.click("btnWelcomeLogin").until(what = "the sign-in screen with the banner") { driver.findOrNull("tokenRevoked")?.isShown == true }
        // leaveAndReturn after closing checks that the banner stays closed when the screen is
        // shown again.
        driver.click("btnClose").settle().leaveAndReturn()
        assertTrue(driver.findOrNull("tokenRevoked")?.isShown != true)
    }
}
