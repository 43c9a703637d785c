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

    @Test
    fun T2_filtered_by_status_lists_only_completed_tasks() {
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        driver.click("mi_view_settings").until(what = "the task filter") { driver.findOrNull("silTaskFilterStatus") != null }
        driver.click("silTaskFilterStatus").until(what = "the statuses") { "Completed" in driver.texts() }
        driver.click("Completed").until(what = "the filter with the status") { driver.findOrNull("btnTaskFilterSubmit") != null }
        driver.click("btnTaskFilterSubmit").until(what = "the filtered list") { listedTasks() == listOf("Send the invoice") }
    }

    @Test
    fun T3_opened_task_shows_its_fields() {
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        driver.click("Confirm delivery time").until(what = "the task screen") { driver.fragments().any { it is com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerFragment } }
        driver.until(what = "the task's text") { "Confirm delivery time" in driver.texts() }
    }

    @Test
    fun T5_task_comments_are_read_and_added() {
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        driver.click("Confirm delivery time").until(what = "the comments tab") { driver.texts().any { it.startsWith("Comment") } }
        driver.click(driver.texts().first { it.startsWith("Comment") })
            .until(what = "the seeded comment") { "Customer asked to call after 5 pm." in driver.texts() }
        driver.type("cilSendMessage", "Called, no answer").click("Messages action send")
            .until(what = "the new comment") { "Called, no answer" in driver.texts() }
        assertTrue(driver.standIns.crm.store.list("taskComments").any { it["text"] == "Called, no answer" && it["taskId"].toString() == "1" })
    }
}
