package com.telravia.mobile.presentation.main.chats

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telravia.mobile.R
import com.telravia.mobile.AppDriver
import com.telravia.mobile.AppTestRunner
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseListFragment
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The chat jobs (shared/survey/jobs.md §1.6), each from the app's start against the stand-ins. A
 * tall screen, so that the lists show all their rows.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    fun CH1_search_lists_the_matching_chat() {
        // The search list shows under its "Messages dialogs" header the chats whose name matches, and no other.
        openChats().click("mi_search_search").type("search_src_text", "Olga").until(what = "Olga's chat alone in the search list") {
            driver.texts().let { "Olga Sokolova" in it && "Boris Ivanov" !in it }
        }
    }

    /** The unread count the chat row of [name] shows. */
    private fun unreadShown(name: String): String {
        var row: View = driver.find(name)
        while (row.findViewById<View>(R.id.vUnreadCounter) == null) row = row.parent as View
        return row.findViewById<TextView>(R.id.vUnreadCounter)!!.text.toString()
    }

    @Test
    fun CH1_the_chat_list_follows_the_gateways_events() {
        // Online, the app opens the gateway's socket; once the list's subscription (its query alone asks for created
        // chats) runs at the gateway, a customer writes.
        driver.online()
        openChats().until(what = "the list's subscription") { driver.standIns.mg.subscriptions().any { "on EventChatCreated" in it } }
        // Ivan's and Olga's chats each hold a message not read yet: the Chats tab counts the two chats.
        driver.until(what = "the unread chats on the tab") {
            (driver.find("bnv_main") as BottomNavigationView).getBadge(R.id.menu_tab_chats)?.number == 2 && unreadShown("Olga Sokolova") == "1"
        }
        driver.standIns.mg.customerWrites("2", "Is the blue one in stock too?")
        driver.until(10000, "the new last message") { "Is the blue one in stock too?" in driver.texts() }
        driver.until(what = "Olga's two unread messages") { unreadShown("Olga Sokolova") == "2" }
    }

    @Test
    fun CH1_a_new_chat_shows_in_the_empty_list() {
        // The account has no chat yet; then a customer writes in a new chat.
        val mg = driver.standIns.mg
        val olga = mg.store.find("chats", 2)!!.toMap()
        mg.store.list("chats").forEach { mg.store.delete("chats", it["id"]) }
        driver.online()
        driver.start().signIn().click("menu_tab_chats").until(what = "the empty list") { driver.findOrNull("tv_no_chats") != null }
            .until(what = "the list's subscription") { mg.subscriptions().any { "on EventChatCreated" in it } }
        val chat = mg.store.create("chats", olga - "id")
        mg.customerWrites(chat["id"] as String, "Do you ship abroad?")
        driver.until(10000, "the new chat in the list") { "Olga Sokolova" in driver.texts() }
    }

    /** Clicks the list row that shows [text]. */
    private fun clickRow(text: String): AppDriver {
        var view: View = driver.find(text)
        while (!view.isClickable) view = view.parent as View
        check(view.performClick())
        return driver.settle()
    }

    private fun openDialog(name: String): AppDriver = openChats().let { clickRow(name) }
        .until(what = "the dialog") { driver.findOrNull("etMessage") != null }

    @Test
    fun CH5_open_a_chat_and_read_its_history() {
        openDialog("Ivan Kuznetsov").until(what = "the chat's history") {
            driver.texts().containsAll(listOf("Hello, where is my order 1A?", "It leaves the warehouse tomorrow.", "Thank you!"))
        }
    }

    @Test
    fun CH6_a_sent_message_reaches_the_gateway_and_shows() {
        openDialog("Ivan Kuznetsov").type("etMessage", "Your parcel is on its way").click("ivSend")
            .until(what = "the sent message") { driver.texts().contains("Your parcel is on its way") }
        val sent = driver.standIns.mg.store.list("messages").last()
        assertEquals("Your parcel is on its way", sent["content"])
        assertEquals("User", sent["authorType"])
        // The chat reads from the top down, oldest first: the sent message is the last row on screen.
        driver.until(what = "the rows oldest first, the sent one last") {
            shownMessages() == listOf("Hello, where is my order 1A?", "It leaves the warehouse tomorrow.", "Thank you!", "Your parcel is on its way")
        }
    }

    /** The texts of the dialog's message rows shown, from the top of the screen down. */
    private fun shownMessages(): List<String> {
        val list = driver.find("rvMessages") as ViewGroup
        return (0 until list.childCount).map(list::getChildAt).filter { it.isShown }.sortedBy { it.top }
            .mapNotNull { it.findViewById<TextView>(R.id.tv_message)?.text?.toString() }
    }

    @Test
    fun CH4_start_a_private_chat_with_a_colleague() {
        openChats().click("mi_add_add").until(what = "the colleagues") { driver.findOrNull("Dmitry Orlov") != null }
            .click("Dmitry Orlov").until(what = "the new chat") { driver.findOrNull("etMessage") != null }
        val chat = driver.standIns.mg.store.list("chats").last()
        assertEquals("Dmitry Orlov", chat["name"])
        // Back from the chat, the colleagues show again and stay: the chat is not opened a second time
        driver.back().settle(1000).until(what = "the colleagues again") { driver.findOrNull("etMessage") == null && driver.findOrNull("Dmitry Orlov") != null }
    }

    /** Picks [itemId] from the menu of the bar [barId] (the toolbar or the action mode's), overflow items too. */
    private fun menu(barId: String, itemId: Int): AppDriver {
        val menuView = (driver.find(barId) as ViewGroup).let { bar -> (0 until bar.childCount).map(bar::getChildAt) }
            .filterIsInstance<ActionMenuView>().first()
        check(menuView.menu.performIdentifierAction(itemId, 0)) { "no menu item $itemId" }
        return driver.settle()
    }

    @Test
    fun CH3_close_a_chosen_chats_dialog() {
        openChats()
        var row: View = driver.find("Olga Sokolova")
        while (!row.isLongClickable) row = row.parent as View
        check(row.performLongClick())
        driver.settle().until(what = "Olga's row checked") {
            var shown: View = driver.find("Olga Sokolova")
            while (!shown.isLongClickable) shown = shown.parent as View
            shown.findViewById<android.widget.CheckBox>(R.id.checkboxChatItem)?.isChecked == true
        }
        menu("action_mode_bar", R.id.action_close_dialog).click("button1")
            .until(what = "Olga's dialog closed") { driver.standIns.mg.store.find("dialogs", 2)!!["isActive"] == false }
    }

    @Test
    fun CH3_assign_all_chats_of_a_list_filtered_by_two_channels() {
        openChats().click("mi_view_settings").click("silChatFilterChannels")
            .until(what = "the channels") { driver.findOrNull("Shop chat widget") != null }
            .click("Shop messenger").click("Shop chat widget").back().click("btnChatFilterSubmit")
            .until(what = "the channels' chats only") { driver.texts().let { "Olga Sokolova" in it && "Boris Ivanov" !in it } }
        var row: View = driver.find("Olga Sokolova")
        while (!row.isLongClickable) row = row.parent as View
        check(row.performLongClick())
        driver.settle()
        menu("action_mode_bar", R.id.mi_select_all)
        menu("action_mode_bar", R.id.mi_reassign).until(what = "the operators") { driver.findOrNull("Dmitry Orlov") != null }
            .click("Dmitry Orlov").click("btnSubmit")
            .until(what = "the channels' chats assigned") {
                listOf(1, 2).all { driver.standIns.mg.store.find("dialogs", it)!!["responsibleId"] == "3" }
            }
        assertEquals("the private chat keeps its operator", "1", driver.standIns.mg.store.find("dialogs", 3)!!["responsibleId"].toString())
    }

    @Test
    fun CH2_filter_chats_by_channel() {
        openChats().click("mi_view_settings").click("silChatFilterChannels")
            .until(what = "the channels") { driver.findOrNull("Shop messenger") != null }
            .click("Shop messenger").back().click("btnChatFilterSubmit")
            .until(what = "only the messenger's chat") { driver.texts().let { "Ivan Kuznetsov" in it && "Olga Sokolova" !in it } }
    }

    @Test
    fun CH2_pick_a_tag_for_the_filter() {
        // The tags picker lists the gateway's tags; the picked one shows in the filter's tags field.
        openChats().click("mi_view_settings").click("silChatFilterTags")
            .until(what = "the tags") { driver.findOrNull("wholesale") != null }
            .click("vip").back()
            .until(what = "the tag in the filter") { driver.findOrNull("silChatFilterTags") != null && "vip" in driver.texts() }
    }

    @Test
    fun CH11_insert_a_quick_response() {
        openDialog("Ivan Kuznetsov").type("etMessage", "/").until(what = "the quick responses") { driver.findOrNull("/Greeting") != null }
            .click("/Greeting").until(what = "the response in the input") {
                (driver.find("etMessage") as TextView).text.toString() == "Hello! How can I help you?"
            }
    }

    /** The texts of [view] and the views it holds. */
    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun CH11_a_group_page_follows_the_groups_of_the_gateway() {
        // A grouped response; the sheet of groups shows that group's page.
        val mg = driver.standIns.mg
        val response = mg.store.create("quickResponses", mapOf("name" to "Welcome", "text" to "Welcome to our shop!", "group" to mapOf("id" to "1", "name" to "Greetings")))
        driver.online()
        openDialog("Ivan Kuznetsov").until(what = "the sheet's subscription") { mg.subscriptions().any { "on EventQuickResponseGroupUpdated" in it } }
        driver.fragment<ChatDialogFragment>().quickResponseHelper.showGroups()
        // The page shown is the resumed one of the sheet's pages.
        fun shownResponses() = textsIn(driver.fragment<QuickResponseListFragment>().requireView()).filter { it.startsWith("/") }
        driver.click("Greetings").until(what = "the group's responses") { shownResponses() == listOf("/Welcome") }
        // The gateway moves the response to another group, which takes the first group's place.
        val farewells = mapOf("id" to "2", "name" to "Farewells")
        mg.store.update("quickResponses", response["id"], mapOf("name" to "Goodbye", "group" to farewells))
        mg.events.publish(mapOf("__typename" to "EventQuickResponseGroupUpdated", "group" to farewells))
        driver.until(what = "the new group's page") { "Farewells" in driver.texts() && shownResponses() == listOf("/Goodbye") }
        // The gateway renames that group: its tab takes the new name and its page stays.
        val partings = mapOf("id" to "2", "name" to "Partings")
        mg.store.update("quickResponses", response["id"], mapOf("group" to partings))
        mg.events.publish(mapOf("__typename" to "EventQuickResponseGroupUpdated", "group" to partings))
        driver.until(what = "the renamed group's tab") { "Partings" in driver.texts() && shownResponses() == listOf("/Goodbye") }
    }

    @Test
    fun CH10_take_back_a_reaction() {
        AppDriver.remoteConfig("isChatReactionsTariffCompatible" to "true")
        try {
            driver.online()
            // The reaction shows with the first page, before the dialog's events subscription (opened once the chat, user
            // and customer are loaded) runs at the gateway: wait until it runs (its query alone asks for file updates), or
            // the update is missed.
            openDialog("Ivan Kuznetsov").until(what = "the reaction") { "👍" in driver.texts() }
                .until(what = "the dialog's subscription") { driver.standIns.mg.subscriptions().any { "on EventFileUpdated" in it } }
            check((driver.find("flReactions") as ViewGroup).getChildAt(0).performClick())
            driver.until(what = "the reaction taken back") { (driver.standIns.mg.store.find("messages", 3)!!["reactions"] as List<*>).isEmpty() }
                .until(what = "the reaction gone from the message") { driver.findOrNull("flReactions") == null }
        } finally {
            AppDriver.remoteConfig()
        }
    }
}
