package com.telravia.mobile.presentation.app.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout whose spinner takes the theme's colours: the arrow in colorPrimary on a
 * colorSurface disc, so it follows the app's light and dark themes.
 */
class ThemedSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    init {
        themeColor(androidx.appcompat.R.attr.colorPrimary)?.let { setColorSchemeColors(it) }
        themeColor(com.google.android.material.R.attr.colorSurface)?.let { setProgressBackgroundColorSchemeColor(it) }
    }

    private fun themeColor(attr: Int): Int? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else null
    }
}
