/*
 * Shows the name of the order's source as an order filter field.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R

/**
 * Only source.name is read. An order without a source passes null to toDashIfBlank, the same as
 * one whose source has no name.
 */
object SourceNameField : OrderFilterField(displayStringResId = R.string.orders_field_source,
                                          customGroup = null,
                                          sortableFiledName = null,
                                          valueProvider = { order, _, _, _, _, dashColor ->
                                              toDashIfBlank(order.source?.name, dashColor, false)
                                          })
