/*
 * Extension functions on SavedTaskFilter's companion that serve input fields and bottom sheets.
 * One turns any value into display text by its runtime type and the field's input type. One walks
 * up the fragment tree to the nearest wrapping bottom sheet. One packs an order sheet's result
 * into a Bundle, and one swaps a field's edit text with a shimmer placeholder. They share no
 * state; each works only on its arguments.
 */
package com.telravia.mobile.data.room.entity

import com.telravia.mobile.presentation.app.utils.format
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.telravia.mobile.R
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.app.MIN_SEC_FORMATTER
import com.telravia.mobile.presentation.app.toTime1String
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet
import com.telravia.mobile.presentation.main.chats.bottom.OrderBottomSheet
import java.time.LocalTime

// The UI helpers the optimized build merged into SavedTaskFilter's companion: they belong to
// TelraviaInputLayout, BaseWrappingBottomSheet and OrderBottomSheet. Kept apart from the entity so
// that the database does not wait for those screens' classes.

fun SavedTaskFilter.Companion.toCharSequence(value: Any?, type: TelraviaInputLayout.Type): CharSequence? = when (value) {
    // Null stays null rather than becoming the text "null" through the else branch.
    null -> null
    is Spannable -> value
    is String -> value
    is Number -> format(value)
    is Money -> if (type == TelraviaInputLayout.Type.MONEY) {
        // For a MONEY field only the amount is shown, formatted as a plain number. Every other
        // field type goes through Money's own format.
        format(value.amount)
    } else {
        value.format()
    }
    is LocalTime -> if (type == TelraviaInputLayout.Type.TIME_MIN_SEC) {
        // A TIME_MIN_SEC field shows minutes and seconds through MIN_SEC_FORMATTER; any other type
        // uses toTime1String.
        value.format(MIN_SEC_FORMATTER)
    } else {
        value.toTime1String()
    }
    else -> value.toString()
}

fun SavedTaskFilter.Companion.getParentBottomSheet(fragment: Fragment?): BaseWrappingBottomSheet? {
    if (fragment == null) {
        return null
    }
    // The search starts at the parent, so the fragment itself is never returned even if it is a
    // sheet.
    var parent = fragment.parentFragment
    while (parent != null) {
        if (parent is BaseWrappingBottomSheet) {
            return parent
        }
        parent = parent.parentFragment
    }
    // Reached once a top-level fragment, whose parentFragment is null, has been passed without
    // finding a sheet.
    return null
}

fun SavedTaskFilter.Companion.resultToBundle(result: OrderBottomSheet.Result?): Bundle {
    val bundle = Bundle()
    // Stored under RESULT_KEY; a null result still puts a null entry under that key.
    bundle.putParcelable("RESULT_KEY", result)
    return bundle
}

// Swaps the edit text for a shimmer placeholder view (tagged with its layout id) and back.
fun SavedTaskFilter.Companion.shimmered(layout: TelraviaInputLayout, isShimmered: Boolean) {
    // The layout id doubles as the tag that marks the placeholder, so a later call can find it
    // again.
    val shimmerTag = R.layout.include_view_shimmered
    // Expects the layout's first child to be a FrameLayout. With no children, next() throws, and
    // with another view type, the cast throws.
    val container = layout.children.iterator().next() as FrameLayout
    val shimmerView = container.children.firstOrNull { it.tag == shimmerTag }
    if (isShimmered) {
        // Only one placeholder is ever added, however often this is called with true.
        if (shimmerView == null) {
            layout.superEditText().visibility = View.GONE
            val view = LayoutInflater.from(layout.context)
                .inflate(R.layout.include_view_shimmered, layout, false)
            // The height is copied from the layout's current height, so a layout not yet measured
            // gives a placeholder 0 pixels high.
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                layout.height,
            )
            view.tag = shimmerTag
            container.addView(view)
        }
        return
    }
    // With no placeholder present, a false call changes nothing, and the edit text's visibility is
    // left as it was.
    if (shimmerView != null) {
        layout.superEditText().visibility = View.VISIBLE
        container.removeView(shimmerView)
    }
}
