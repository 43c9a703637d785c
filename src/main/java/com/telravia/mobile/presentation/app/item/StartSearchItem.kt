package com.telravia.mobile.presentation.app.item

/** The one row a search list shows before anything has been typed. */
object StartSearchItem
