package com.telravia.mobile.presentation.app.item

/** The row at a list's end (or start) while the next page loads. */
object LoadingItem
