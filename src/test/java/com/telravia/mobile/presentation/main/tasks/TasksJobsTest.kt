package com.telravia.mobile.presentation.main.tasks

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.telravia.mobile.presentation.main.chats.items.TaskItem
import org.junit.Test
import org.junit.runner.RunWith

/** The Tasks tab's jobs, from the app's start against the CRM stand-in. */
@RunWith(AppTestRunner::class)
class TasksJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    private fun openTasks() = driver.start().signIn().click("menu_tab_tasks")

    /** The task texts the list holds (rows below the screen's fold included). */
    private fun listedTasks() = driver.fragment<TasksListFragment>().listAdapter.snapshot().items
        .filterIsInstance<TaskItem>().map { it.content.text }

    @Test
    fun T1_task_list_shows_the_crm_tasks() {
        openTasks().until(what = "the seeded tasks") { "Confirm delivery time" in driver.texts() }
        assertEquals(listOf("Confirm delivery time", "Send the invoice", "Offer the loyalty card"), listedTasks())
    }

    @Test
    fun T4_created_task_is_saved_and_listed() {
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        driver.click("mi_add_add").until(what = "the task screen") { driver.findOrNull("silTaskText") != null }
        driver.type("silTaskText", "Call the courier").click("mi_save_save")
            .until(what = "the new task in the list") { "Call the courier" in listedTasks() }
        assertTrue(driver.standIns.crm.store.list("tasks").any { it["text"] == "Call the courier" })
    }
}
