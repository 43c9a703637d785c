package com.telravia.mobile.presentation.main.chats

import android.view.View
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The jobs of one chat's dialog screen (shared/survey/jobs.md §1.6: CH12-CH17), each from the app's
 * start against the stand-ins. A tall screen, so that the lists show all their rows.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatDialogJobsTest {

    private val driver = AppDriver()

    @After
    fun tearDown() = driver.shutdown()

    /** Opens the chats tab and the chat of [name]. */
    private fun openDialog(name: String): AppDriver {
        driver.start().signIn().click("menu_tab_chats").until(what = "the chat list") { driver.findOrNull(name) != null }
        var row: View = driver.find(name)
        while (!row.isClickable) row = row.parent as View
        check(row.performClick())
        return driver.settle().until(what = "the dialog") { driver.findOrNull("etMessage") != null }
    }

    /** Opens the dialog's header menu (a popup window, outside the driver's view roots) and picks its row. */
    private fun headerMenu(row: (ChatDialogFragment) -> View): AppDriver {
        driver.click("vAvatar")
        val dialog = driver.fragment<ChatDialogFragment>()
        check(dialog.headerPopupMenu.isShowing) { "the header menu did not open" }
        check(row(dialog).performClick())
        return driver.settle()
    }

    @Test
    fun CH15_close_the_chats_dialog_from_its_header_menu() {
        openDialog("Ivan Kuznetsov")
        headerMenu { it.headerMenuBinding.clCloseDialog }
            .until(what = "the dialog closed") { driver.standIns.mg.store.find("dialogs", 1)!!["isActive"] == false }
    }

    @Test
    fun CH14_block_the_chat_customer() {
        openDialog("Ivan Kuznetsov")
        headerMenu { it.headerMenuBinding.clBlockCustomer }
            .until(what = "the customer blocked") { driver.standIns.mg.store.find("customers", 1)!!["isBlocked"] == true }
    }

    @Test
    fun CH17_try_chats_in_demo_mode() {
        driver.standIns.crm.store.obj("settings")["demoMode"] = "DEMO_DATA"
        driver.start().signIn().click("menu_tab_demo_chats")
            .until(what = "the demo chats") { "Fake chat chat 1 title" in driver.texts() }
    }
}
