package com.telravia.mobile.presentation.app.item

/**
 * The row shown when loading failed: [errorMessage] and a retry button that calls [onRetryClick].
 * [isErrorFullScreen] lets the row fill the list when no other rows are left.
 */
class RetryItem(
    val errorMessage: String,
    val isErrorFullScreen: Boolean,
    val onRetryClick: () -> Unit,
)
