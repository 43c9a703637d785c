/*
 * Robolectric tests for shared UI pieces: the date picker dialog's result, view binding for a
 * merge layout and for a layout missing a view, and how StatusView handles links. Views are
 * created through a ContextThemeWrapper on the app theme so that themed attributes resolve.
 */
package com.telravia.mobile.presentation.app

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeProgressIndicatorsBinding
import com.telravia.mobile.databinding.ViewRetryBinding
import com.telravia.mobile.presentation.app.dialog.PickDateDialogDateSetListener
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.view.status.StatusView
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class UiKitTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_Blue)

    @Test
    fun pickedDateGoesBackWithItsRequestIdAndOneBasedMonth() {
        // setup() brings the activity up to resumed, so the dialog can be shown.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Holds the initial date, the request id returned with the result, and the fragment result
        // key the listener below uses.
        val args = PickDateDialogFragment.Args(LocalDate.of(2024, 5, 1), "field_code", "PICK_DATE")
        val dialog = PickDateDialogFragment.newInstance(args)
        dialog.show(activity.supportFragmentManager, "date")
        // Runs the show transaction now, so the dialog is attached before its date listener fires.
        activity.supportFragmentManager.executePendingTransactions()
        var picked: Pair<LocalDate, String?>? = null
        // Reads the date and request id through the dialog's static helpers.
        activity.supportFragmentManager.setFragmentResultListener("PICK_DATE", activity) { _, result ->
            picked = PickDateDialogFragment.getResultDate(result) to PickDateDialogFragment.getResultRequestId(result)
        }

        // DatePicker counts months from 0, so month 0 is January.
        PickDateDialogDateSetListener(dialog).onDateSet(DatePicker(activity), 2024, 0, 31)

        // Month 0 plus one gives January, and the request id comes back unchanged.
        assertEquals(LocalDate.of(2024, 1, 31) to "field_code", picked)
    }

    @Test
    fun mergeBindingFillsTheParentItIsGiven() {
        val parent = FrameLayout(context)
        // For a merge layout the binding's root is the parent passed in, and the layout's views
        // are added directly to it.
        val binding = MergeProgressIndicatorsBinding.inflate(LayoutInflater.from(context), parent)

        assertSame(parent, binding.root)
        assertSame(parent, binding.pbMain.parent)
        assertSame(parent, binding.pbSearch.parent)
    }

    @Test
    fun bindingNamesTheViewItsLayoutLacks() {
        // An empty FrameLayout lacks the required view, so bind throws.
        val error = runCatching { ViewRetryBinding.bind(FrameLayout(context)) }.exceptionOrNull()

        assertTrue(error is NullPointerException)
        // The message names the missing resource by its full id.
        assertTrue(error!!.message!!.startsWith("Missing required view with ID: com.telravia.mobile:id/"))
    }

    @Test
    fun statusLinkRunsTheSpanListenerInsteadOfOpeningItsUrl() {
        val view = StatusView(context)
        var clicks = 0
        view.setSpanOnClickListener { clicks++ }
        val text = SpannableString("Notifications are off. Open settings")
        // Characters 23 to 36 are the words Open settings.
        text.setSpan(URLSpan("https://localhost/settings"), 23, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The link becomes a clickable span that calls the span listener, and the level is set to
        // ERROR.
        view.setStatusError(text)
        val spans = (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java)
        // Exactly one clickable span remains, and none of the spans is a URLSpan.
        spans.single().onClick(view)

        assertEquals(1, clicks)
        assertTrue(spans.none { it is URLSpan })
        assertEquals(StatusView.Level.ERROR, view.level)
    }
}
