@file:JvmName("ViewKt")

package com.telravia.core.android

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ViewUtils

/**
 * Focuses the view (or its first focusable child) and opens the soft keyboard for it; with [post]
 * this waits until the view is laid out, as a view added just now can't take focus yet.
 */
@JvmOverloads
fun View.requestFocusAndShowSoftInput(post: Boolean = false) {
    val show = Runnable {
        requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(findFocus() ?: this, InputMethodManager.SHOW_IMPLICIT)
    }
    if (post) post(show) else show.run()
}

/**
 * Lets the app bar above this view (in a CoordinatorLayout) scroll away with its content, or pins
 * it: the view's layout behaviour is the app bar's scrolling-view behaviour only when [enabled].
 */
fun View.toggleAppBarScrollingBehaviour(enabled: Boolean) {
    val params = layoutParams as? CoordinatorLayout.LayoutParams ?: return
    params.behavior = if (enabled) AppBarLayout.ScrollingViewBehavior() else null
    layoutParams = params
}

/** Hides the soft keyboard of the activity's window, whichever of its views opened it. */
fun Activity.hideSoftInputFromWindow() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
}

@JvmName("hideSoftInputFromWindowOf")
fun hideSoftInputFromWindow(activity: Activity) = activity.hideSoftInputFromWindow()

/**
 * Hands the view's window insets to [block] each time they are applied (and asks for them once
 * the view is attached); [block] returns the insets left for the children.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
    ViewUtils.doOnApplyWindowInsets(this) { view, insets, _ -> block(view, insets) }
}
