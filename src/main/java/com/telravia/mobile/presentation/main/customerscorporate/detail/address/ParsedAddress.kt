package com.telravia.mobile.presentation.main.customerscorporate.detail.address

import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.order.OrderDeliveryAddress

/**
 * The corporate customer's address after the CRM parsed its text: the parsed parts replace the
 * address's parts, while its own name, main flag and id stay (a new address when there is none).
 */
fun OrderDeliveryAddress.toCustomerAddress(current: CustomerAddress?): CustomerAddress =
    (current?.copy() ?: CustomerAddress()).also {
        it.isFullForm = fullForm
        it.index = index
        it.country = country
        it.region = region
        it.city = city
        it.street = street
        it.building = building
        it.house = house
        it.housing = housing
        it.block = block
        it.flat = flat
        it.floor = floor
        it.metro = metro
        it.text = text ?: current?.text
    }
