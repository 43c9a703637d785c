package com.telravia.mobile.presentation.app.item

/** The one row a filtered list shows when nothing matches its filter. */
object EmptyFilterItem
