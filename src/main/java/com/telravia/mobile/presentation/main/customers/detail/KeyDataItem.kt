package com.telravia.mobile.presentation.main.customers.detail

/** One key figure of a customer card: its label and its value (an amount text or a count). */
data class KeyDataItem(
    val label: String,
    val value: Any?,
)
