package com.telravia.mobile.model.settings

/** One entry of the app's preference files as the developer screen lists it: its [key] and [value]. */
data class AllSharedPreferences(
    val key: String,
    val value: Any?,
)
