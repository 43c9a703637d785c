/*
 * Shows the order type's name as an order filter field and sets the third toDashIfBlank argument
 * for types not marked active.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R

/**
 * The flag uses != true, so it is true when active is false or null, or when the order has no
 * type. Only active == true gives false.
 */
object OrderTypeNameField : OrderFilterField(displayStringResId = R.string.orders_field_order_type,
                                             customGroup = null,
                                             sortableFiledName = null,
                                             valueProvider = { order, _, _, _, _, dashColor ->
                                                 toDashIfBlank(
                                                     order.orderType?.name,
                                                     dashColor,
                                                     order.orderType?.active != true
                                                 )
                                             })
