/*
 * Gives MVP fragments a single exit rule for both the toolbar Up item and the system back button.
 * Subclasses answer canGoBack and perform navigateUp. When canGoBack is false, the unsaved-changes
 * dialog runs first and calls navigateUp only from its callback. Options menu participation is
 * switched on in onCreate so the home item reaches onOptionsItemSelected.
 */
package com.telravia.mobile.presentation.analytics.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.telravia.core.android.showChangesUnsavedDialog
import com.telravia.core.org.json.addOnBackPressedCallback

abstract class MutableMvpAnalyticsFragment : MvpAnalyticsFragment() {

    /**
     * Returning false sends both Up and back through the confirmation dialog instead of leaving
     * directly.
     */
    abstract fun canGoBack(): Boolean
    abstract fun navigateUp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Ask for confirmation before leaving when going back is not allowed yet
            if (!canGoBack())
                showChangesUnsavedDialog(this) {
                    navigateUp()
                }
            else
                navigateUp()
            // Up is reported as consumed whichever branch runs.
            true
        }

        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back applies the same canGoBack check that Up applies.
        addOnBackPressedCallback(this) {
            if (!canGoBack())
                // The qualified this names the fragment explicitly, rather than any receiver the
                // lambda might have.
                showChangesUnsavedDialog(this@MutableMvpAnalyticsFragment) {
                    navigateUp()
                }
            else
                navigateUp()
        }
    }

}
