package com.telravia.mobile.model.filter

/**
 * name has no default, so every caller must pass it, even as null.
 */
data class CourierFilter(
    val active: Boolean? = null,
    val name: String?,
)
