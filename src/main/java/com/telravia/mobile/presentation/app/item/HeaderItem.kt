package com.telravia.mobile.presentation.app.item

/** A section header row of a list, showing [text]. */
data class HeaderItem(@JvmField val text: String)
