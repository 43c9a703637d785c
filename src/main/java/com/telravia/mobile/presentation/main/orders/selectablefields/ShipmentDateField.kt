/*
 * Shows the order's shipment date, converted by toDate1String, as an order filter field.
 */
package com.telravia.mobile.presentation.main.orders.selectablefields

import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.toDate1String

/**
 * toDate1String runs only for a non-null shipmentDate; otherwise null goes to toDashIfBlank with
 * dashColor and a false flag.
 */
object ShipmentDateField : OrderFilterField(displayStringResId = R.string.orders_field_shipment_date,
                                            customGroup = null,
                                            sortableFiledName = null,
                                            valueProvider = { order, _, _, _, _, dashColor ->
                                                toDashIfBlank(order.shipmentDate?.toDate1String(), dashColor, false)
                                            })
