package com.telravia.mobile.presentation.main.customers.detail.edit

import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.order.OrderDeliveryAddress

/**
 * The address the address screen hands back, as the customer's main address: the same parts
 * (full form or free text) and id.
 */
fun OrderDeliveryAddress.toAddress(): CustomerAddress = CustomerAddress(
    id = id,
    isMain = true,
    isFullForm = fullForm,
    index = index,
    country = country,
    region = region,
    city = city,
    street = street,
    building = building,
    house = house,
    housing = housing,
    block = block,
    flat = flat,
    floor = floor,
    metro = metro,
    notes = notes,
    text = text,
)

/** The customer's address as the address screen edits it, the reverse of [toAddress]. */
fun CustomerAddress.toOrderDeliveryAddress(): OrderDeliveryAddress = OrderDeliveryAddress(
    index = index, block = block, building = building, city = city, country = country, flat = flat,
    floor = floor, fullForm = isFullForm, house = house, housing = housing, metro = metro, notes = notes,
    region = region, street = street, text = text, id = id,
)
