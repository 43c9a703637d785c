package com.telravia.mobile.presentation.main

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.presentation.main.more.MoreFragment
import com.telravia.mobile.presentation.main.tasks.TasksListFragment
import org.junit.After
import org.junit.Test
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
}
