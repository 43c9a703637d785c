/*
 * Displays the order's customer comment as an order filter field, with null customGroup and
 * sortableFiledName.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R

/**
 * The comment goes to toDashIfBlank unchanged, null included, together with dashColor and a
 * constant false flag.
 */
object CustomerCommentField : OrderFilterField(displayStringResId = R.string.orders_field_customer_comment,
                                               customGroup = null,
                                               sortableFiledName = null,
                                               valueProvider = { order, _, _, _, _, dashColor ->
                                                   toDashIfBlank(order.customerComment, dashColor, false)
                                               })
