/*
 * Holds an optional order that scopes a lookup of available price types.
 */
package com.telravia.mobile.model.filter

import com.telravia.mobile.model.order.Order

data class AvailablePriceTypesFilter(
    val order: Order.Set1? = null,
)
