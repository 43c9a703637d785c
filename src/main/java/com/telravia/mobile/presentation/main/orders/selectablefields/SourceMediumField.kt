/*
 * Shows the medium from the order's source as an order filter field.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R

/**
 * The medium is passed unchanged to toDashIfBlank, and it arrives as null when either the source
 * or the medium is missing.
 */
object SourceMediumField : OrderFilterField(displayStringResId = R.string.orders_field_source_medium,
                                            customGroup = null,
                                            sortableFiledName = null,
                                            valueProvider = { order, _, _, _, _, dashColor ->
                                                toDashIfBlank(order.source?.medium, dashColor, false)
                                            })
