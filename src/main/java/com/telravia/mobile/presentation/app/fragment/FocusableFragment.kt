package com.telravia.mobile.presentation.app.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment

/**
 * A screen of input fields: when it goes to the background, the field being edited gives up its
 * focus and the keyboard it opened is hidden, so neither is left over the next screen.
 */
abstract class FocusableFragment : SimpleAnalyticsFragment() {

    override fun onPause() {
        super.onPause()
        val focused = view?.findFocus() ?: return
        val inputMethodManager = focused.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }
}
