/*
 * Defines an order filter field showing the order's country as a name looked up by its ISO code,
 * with null customGroup and sortableFiledName.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper

/**
 * A null country skips the ServiceHelper lookup and hands null to toDashIfBlank. Of the lambda's
 * arguments, only the order and dashColor are read.
 */
object CountryNameField : OrderFilterField(displayStringResId = R.string.orders_field_country,
                                           customGroup = null,
                                           sortableFiledName = null,
                                           valueProvider = { order, _, _, _, _, dashColor ->
                                               toDashIfBlank(
                                                   order.country?.let(ServiceHelper::getCountryNameByIso),
                                                   dashColor,
                                                   false
                                               )
                                           })
