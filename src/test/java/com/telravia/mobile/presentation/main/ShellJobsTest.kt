package com.telravia.mobile.presentation.main

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.presentation.main.more.MoreFragment
import com.telravia.mobile.presentation.main.tasks.TasksListFragment
import com.telravia.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Assert.assertTrue
import com.yandex.metrica.YandexMetrica
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ShellJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    @Test
    fun S1_the_main_tabs_switch_the_screen() {
        driver.start().signIn()
        driver.click("menu_tab_more")
        driver.fragment<MoreFragment>()
        driver.click("menu_tab_tasks")
        driver.fragment<TasksListFragment>()
    }

    @Test
    fun S10_signing_out_from_the_user_menu_ends_the_session() {
        driver.start().signIn().click("menu_tab_more").click("vAvatar")
        driver.click(driver.activity.getString(R.string.logout_profile))
        driver.click(driver.activity.getString(R.string.yes))
        driver.start()
        assertEquals("LoginActivity", driver.activity.javaClass.simpleName)
    }

    @Test
    fun X1_each_screen_shown_is_logged_as_a_screen_view_with_its_name() {
        val reported = YandexMetrica.events.size
        driver.start().signIn().click("menu_tab_more")
        val screens = YandexMetrica.events.drop(reported).filter { it.name == "screen_view" }.map { it.attributes["screen_name"] }
        assertTrue(screens.toString(), screens.containsAll(listOf("auth-login-host", "auth-login-form")))
        assertTrue(screens.toString(), screens.size >= 4)
    }
}
