package com.telravia.mobile.presentation.main.address

import com.telravia.mobile.model.order.OrderDeliveryAddress

/**
 * The address the CRM split from a free text, as the address form takes it: its parts, with the
 * [country] and [notes] the form held before (the split does not give them).
 */
fun OrderDeliveryAddress.toOrderDeliveryAddress(country: String?, notes: String?): OrderDeliveryAddress =
    copy(country = country, notes = notes)
