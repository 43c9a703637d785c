package com.telravia.mobile.presentation.app.viewbinder

/** The start-of-search row with no hint text, for lists that name no hint of their own. */
object StartSearchViewBinder : BaseStartSearchViewBinder(null)
