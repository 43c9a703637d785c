/*
 * Inflates a note row through CustomerNoteViewBinder and binds a note whose text is HTML and whose
 * manager is missing. It then taps the row and checks three things: the plain text shown, the
 * placeholder for the missing author, and that the click callback receives the bound note.
 */
package com.telravia.mobile.presentation.main.customers

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.telravia.mobile.R
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerNoteDto
import com.telravia.mobile.model.customer.note.CustomerNote
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.customernotes.CustomerNoteViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class CustomerNotesRowTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_Blue)

    private fun note(manager: User.Set1?): CustomerNote = CustomerNoteDto("note-1", "<b>Call</b> back", null, manager)

    @Test
    fun c9NoteRowShowsTheTextAndReportsTheTappedNote() {
        var tapped: CustomerNote? = null
        val binder = CustomerNoteViewBinder({ tapped = it }, true)
        val binding = binder.createBinding(0, LayoutInflater.from(context), FrameLayout(context))
        val note = note(manager = null)

        binder.bind(binding, note)
        binding.root.performClick()

        // The bold tags are dropped, so only the note's plain text reaches the view.
        assertEquals("Call back", binding.tvCustomerNoteText.text.toString())
        // A note without its author says so instead of leaving the line blank.
        assertEquals(context.getString(R.string.not_specified), binding.tvCustomerNoteManager.text.toString())
        // assertSame checks identity: the callback gets the very object that was bound, not an
        // equal one.
        assertSame(note, tapped)
    }
}
