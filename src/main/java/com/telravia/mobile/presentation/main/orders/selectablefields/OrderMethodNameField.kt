/*
 * Shows the name of the order's method as an order filter field, with null customGroup and
 * sortableFiledName.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R

/**
 * A missing orderMethod and a missing name both reach toDashIfBlank as null, paired with dashColor
 * and a constant false flag.
 */
object OrderMethodNameField : OrderFilterField(displayStringResId = R.string.orders_field_order_method,
                                               customGroup = null,
                                               sortableFiledName = null,
                                               valueProvider = { order, _, _, _, _, dashColor ->
                                                   toDashIfBlank(order.orderMethod?.name, dashColor, false)
                                               })
