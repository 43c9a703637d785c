package com.telravia.mobile.presentation.main.customerpager

/**
 * Commands a parent screen (the main activity or a pager) hands down to the list page it shows:
 * clearing the search text when the tab is left, and scrolling back to the top when the current
 * tab is tapped again.
 */
interface OnParentFragmentCommand {
    fun clearSearchText()

    fun smoothScrollToTop()
}
