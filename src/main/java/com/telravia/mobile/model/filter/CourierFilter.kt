package com.telravia.mobile.model.filter

/** Which couriers to list: those whose name or phone holds [search], the [active] ones. */
data class CourierFilter(
    val search: String? = null,
    val active: Boolean? = null,
)
