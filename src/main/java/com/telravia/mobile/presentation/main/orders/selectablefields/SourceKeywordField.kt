/*
 * Shows the keyword from the order's source as an order filter field.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R

/**
 * The safe call on source makes an order without a source behave the same as one whose keyword is
 * null.
 */
object SourceKeywordField : OrderFilterField(displayStringResId = R.string.orders_field_source_keyword,
                                             customGroup = null,
                                             sortableFiledName = null,
                                             valueProvider = { order, _, _, _, _, dashColor ->
                                                 toDashIfBlank(order.source?.keyword, dashColor, false)
                                             })
