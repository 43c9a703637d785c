package com.telravia.mobile.presentation.app.item

/** The one row that offers to reload a list that could not be brought up to date. */
object RefreshItem
