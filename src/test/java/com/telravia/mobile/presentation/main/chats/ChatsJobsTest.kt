package com.telravia.mobile.presentation.main.chats

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The chat jobs (shared/survey/jobs.md §1.6), each from the app's start against the stand-ins. A
 * tall screen, so that the lists show all their rows.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ChatsJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    private fun openChats(): AppDriver = driver.start().signIn().click("menu_tab_chats")
        .until(what = "the chat list") { driver.findOrNull("Olga Sokolova") != null }

    @Test
    fun CH1_chat_list_shows_the_gateways_chats() {
        openChats().until(what = "every chat of the gateway") {
            driver.texts().containsAll(listOf("Olga Sokolova", "Boris Ivanov", "Ivan Kuznetsov", "Do you have the teapot in stock?"))
        }
    }
}
