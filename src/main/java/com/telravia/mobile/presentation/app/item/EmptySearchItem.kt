package com.telravia.mobile.presentation.app.item

/** The one row a search list shows when the query found nothing. */
object EmptySearchItem
