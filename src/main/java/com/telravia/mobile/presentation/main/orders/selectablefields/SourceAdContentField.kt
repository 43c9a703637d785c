/*
 * Shows the ad content recorded in the order's source as an order filter field.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R

/**
 * A null source and a null adContent both hand null to toDashIfBlank. Apart from the order and
 * dashColor, the lambda arguments are unused.
 */
object SourceAdContentField : OrderFilterField(displayStringResId = R.string.orders_field_source_ad_content,
                                               customGroup = null,
                                               sortableFiledName = null,
                                               valueProvider = { order, _, _, _, _, dashColor ->
                                                   toDashIfBlank(order.source?.adContent, dashColor, false)
                                               })
