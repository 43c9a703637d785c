package com.telravia.mobile.presentation.main.more.notifications.viewbinders

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.presentation.app.viewbinder.EmptyFilterItemViewBinder
import com.telravia.mobile.presentation.app.viewbinder.EmptyItemViewBinder

/** The notification centre's row for an empty list: the list bases' plain empty row. */
val EmptyListViewBinder: ViewBindingViewBinder<*, *> = EmptyItemViewBinder

/**
 * The notification centre's row when the only-unread filter leaves nothing: the plain "not found"
 * row, since the filter is the switch above the list.
 */
val EmptyFilterViewBinder: ViewBindingViewBinder<*, *> = EmptyFilterItemViewBinder
