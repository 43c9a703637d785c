/*
 * Shows the campaign from the order's source as an order filter field.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R

/**
 * A missing source or campaign yields null for toDashIfBlank, which also receives dashColor and a
 * constant false flag.
 */
object SourceCampaignField : OrderFilterField(displayStringResId = R.string.orders_field_source_campaign,
                                              customGroup = null,
                                              sortableFiledName = null,
                                              valueProvider = { order, _, _, _, _, dashColor ->
                                                  toDashIfBlank(order.source?.campaign, dashColor, false)
                                              })
