package com.telravia.mobile.presentation.main.tasks

import androidx.annotation.DrawableRes
import com.telravia.mobile.R
import com.telravia.mobile.model.Filter

/**
 * The grid/list menu icon for display variant [this] (0 the list, 1 the grid): it shows the
 * variant a tap switches to, as the products list's does.
 */
@DrawableRes
fun Int.gridListIconRes(): Int = if (this == 0) R.drawable.ic_24_grid else R.drawable.ic_24_list

/** The filter menu icon: the checked one while any condition of the filter is set. */
@DrawableRes
fun Filter?.filterIconRes(): Int = if (this?.isFilterSet() == true) R.drawable.ic_filter_checked else R.drawable.ic_filter
