package com.telravia.mobile.presentation.app.item

/** The one row a list shows when it has nothing to show. */
object EmptyItem
