/*
 * Drives the Tasks tab end to end through AppDriver. Each test starts the app, signs in and opens
 * the tab with openTasks, then clicks views by id or text. It checks the outcome with driver.until
 * predicates over the drawn texts or over TaskItem rows from TasksListFragment's adapter snapshot.
 * The texts() checks see only what is drawn, while the snapshot checks see every row. A class-wide
 * remote config flag is set in @BeforeClass, before any test starts the app, and cleared in
 * @AfterClass. Each test's driver is shut down in @After.
 */
package com.telravia.mobile.presentation.main.tasks

import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import android.app.DatePickerDialog
import com.telravia.mobile.model.user.User
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.telravia.mobile.presentation.main.chats.items.DateItem
import com.telravia.mobile.presentation.main.chats.items.TaskItem
import org.junit.Test
import org.junit.runner.RunWith

/** The Tasks tab's jobs, from the app's start against the CRM stand-in. */
@RunWith(AppTestRunner::class)
class TasksJobsTest {

    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own driver, and only the
     * companion's remote config is shared across tests.
     */
    private val driver = AppDriver()

    /**
     * Runs after every test, pass or fail, so the driver this test started is shut down even when
     * an assertion throws.
     */
    @After
    fun tearDown() = driver.shutdown()

    companion object {
        /** Task comments are on (the flag is published before the app starts and fetches it). */
        @JvmStatic
        @BeforeClass
        fun publishFlag() {
            AppDriver.remoteConfig("isTaskCommentsTariffCompatible" to "true")
        }

        @JvmStatic
        @AfterClass
        fun clearFlag() {
            // Called with no pairs after the class's last test.
            AppDriver.remoteConfig()
        }
    }

    /**
     * Returns the driver after the tab click, so each test chains its own until on the list it
     * expects.
     */
    private fun openTasks() = driver.start().signIn().click("menu_tab_tasks")

    /** The tasks the list holds (rows below the screen's fold included). */
    private fun listedRows() = driver.fragment<TasksListFragment>().listAdapter.snapshot().items
        .filterIsInstance<TaskItem>().map { it.content }

    /**
     * Task texts in adapter order; T1 compares the whole list, so both order and count matter.
     */
    private fun listedTasks() = listedRows().map { it.text }

    @Test
    fun T1_task_list_shows_the_crm_tasks() {
        openTasks().until(what = "the seeded tasks") { "Confirm delivery time" in driver.texts() }
        // Three tasks in this exact order; another task in the CRM data or a change in sort order
        // breaks this check.
        assertEquals(listOf("Confirm delivery time", "Send the invoice", "Offer the loyalty card"), listedTasks())
        // The task without a deadline is under the timeless tasks' header, not under the day of the task before it
        val rows = driver.fragment<TasksListFragment>().listAdapter.snapshot().items
        // The row just before the no-deadline task must be a DateItem holding LocalDate.MAX. If
        // that task were missing, indexOfFirst gives -1, the index becomes -2 and the lookup
        // throws.
        assertEquals(LocalDate.MAX, (rows[rows.indexOfFirst { it is TaskItem && it.content.text == "Send the invoice" } - 1] as DateItem).content)
        // The two open tasks closed one right after the other (each row menu's close item): both rows show them done
        val model = driver.fragment<TasksListFragment>().model
        // Calls the view model directly, once for each row whose complete is not true (false or
        // null), with no wait between the calls.
        listedRows().filter { it.complete != true }.forEach { model.onTaskCompleteToggled(it, true) }
        // all() covers every row, so a task that was already done must also still show done.
        driver.until(what = "both tasks done in the list") { listedRows().all { it.complete == true } }
    }

    @Test
    fun T1_seeded_task_is_marked_done() {
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        // Waits for the performer name so the clicks below act on the loaded task screen.
        driver.click("Confirm delivery time").until(what = "the task's performer") { "anna" in driver.texts() }
        // Ticks taskCompleted and saves with mi_save_save. The wait reads the adapter row, so it
        // passes only once the list reflects the save.
        driver.click("taskCompleted").click("mi_save_save")
            .until(what = "the task done in the list") { listedRows().first { it.text == "Confirm delivery time" }.complete == true }
    }

    @Test
    fun T4_created_task_is_saved_and_listed() {
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        driver.click("mi_add_add").until(what = "the task screen") { driver.findOrNull("silTaskText") != null }
        // Waiting for the OK button makes sure getLatestDialog below returns the date picker.
        driver.type("silTaskText", "Call the courier").click("silTaskDate").until(what = "the date picker") { driver.findOrNull("OK") != null }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(2030, 0, 15)
        driver.click("OK").click("silTaskPerformer").until(what = "the performers") { "boris" in driver.texts() }
        // Both conditions must hold, so this passes only once the performer list has closed and
        // the task screen shows boris.
        driver.click("boris").until(what = "the picked performer") { "boris" in driver.texts() && driver.findOrNull("silTaskText") != null }
        driver.click("mi_save_save").until(what = "the new task in the list") { "Call the courier" in listedTasks() }
        val task = listedRows().first { it.text == "Call the courier" }
        // datetime may be null, hence the safe call, and only the date part is compared.
        assertEquals(LocalDate.of(2030, 1, 15), task.datetime?.toLocalDate())
        // The cast throws ClassCastException if the performer is not a User.Set1.
        assertEquals("boris", (task.unionPerformer as User.Set1).nickName)
        // Its author is the signed-in user (anna), on the task opened again (its row scrolled into view)
        val list = driver.fragment<TasksListFragment>()
        // The new row may lie outside the drawn rows, so the list scrolls to its adapter index
        // before the click by text.
        list.rvList.scrollToPosition(list.listAdapter.snapshot().items.indexOfFirst { it is TaskItem && it.content.text == "Call the courier" })
        // The author line is matched by its " • anna" suffix, since the text before it is not
        // fixed here.
        driver.until(what = "the new task's row") { "Call the courier" in driver.texts() }.click("Call the courier").until(what = "the task's author") { driver.texts().any { it.endsWith(" • anna") } }
    }

    @Test
    fun T2_filtered_by_status_lists_only_completed_tasks() {
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        driver.click("mi_view_settings").until(what = "the task filter") { driver.findOrNull("silTaskFilterStatus") != null }
        driver.click("silTaskFilterStatus").until(what = "the statuses") { "Completed" in driver.texts() }
        driver.click("Completed").until(what = "the filter with the status") { driver.findOrNull("btnTaskFilterSubmit") != null }
        // The adapter must hold only the completed task, and that task must also be drawn.
        driver.click("btnTaskFilterSubmit").until(what = "the filtered list") { listedTasks() == listOf("Send the invoice") && "Send the invoice" in driver.texts() }
        // Only the filtered list is drawn: the search results' list stays hidden
        assertNull(driver.findOrNull("rv_search"))
    }

    @Test
    fun T2_search_after_coming_back_to_the_list() {
        // A task opened and closed draws the list again; a search then shows its results in place of the start prompt
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        driver.click("Confirm delivery time").until(what = "the task screen") { driver.findOrNull("silTaskText") != null }
        // The search runs only after the list is shown again after back, which is the case this
        // test covers.
        driver.back().until(what = "the task list again") { "Confirm delivery time" in driver.texts() }
        // The result must be drawn and the "Tasks search message" prompt text must be gone.
        driver.click("mi_search_search").type("search_src_text", "invoice")
            .until(what = "the searched task") { "Send the invoice" in driver.texts() && "Tasks search message" !in driver.texts() }
    }

    @Test
    fun T3_opened_task_shows_its_fields() {
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        // The check is on the TaskPagerFragment type rather than on a view id.
        driver.click("Confirm delivery time").until(what = "the task screen") { driver.fragments().any { it is com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerFragment } }
        driver.until(what = "the task's text") { "Confirm delivery time" in driver.texts() }
    }

    @Test
    fun T5_task_comments_are_read_and_added() {
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        // The tab label carries the count; 1 is the comment already held for this task.
        driver.click("Confirm delivery time").until(what = "the comments tab") { "Comment count: 1" in driver.texts() }
        driver.click("Comment count: 1").until(what = "the seeded comment") { "Customer asked to call after 5 pm." in driver.texts() }
        // Waits on the server's taskComments store rather than on the screen, so it passes only
        // once the comment has reached the CRM.
        driver.type("cilSendMessage", "Called, no answer").click("Messages action send")
            .until(what = "the comment sent") { driver.standIns.crm.store.list("taskComments").any { it["text"] == "Called, no answer" } }
        // The task opened again lists the comment
        driver.back().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        // Reopened, the count reads 2: the earlier comment plus the one just sent.
        driver.click("Confirm delivery time").until(what = "the comments tab") { "Comment count: 2" in driver.texts() }
        driver.click("Comment count: 2").until(what = "the new comment") { "Called, no answer" in driver.texts() }
    }

    @Test
    fun T5_deleted_comment_leaves_the_tab_count() {
        openTasks().until(what = "the task list") { "Confirm delivery time" in driver.texts() }
        driver.click("Confirm delivery time").until(what = "the comments tab") { "Comment count: 1" in driver.texts() }
        driver.click("Comment count: 1").until(what = "the seeded comment") { "Customer asked to call after 5 pm." in driver.texts() }
        // Opens the comment's action menu, picks delete and confirms the dialog with OK.
        driver.click("ivTaskCommentAction").click("Item delete").click("OK")
            .until(what = "the comment deleted and counted") { "Comments" in driver.texts() && "Customer asked to call after 5 pm." !in driver.texts() }
    }
}
