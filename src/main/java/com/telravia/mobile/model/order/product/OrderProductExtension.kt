package com.telravia.mobile.model.order.product

/**
 * Whether [first] and [second] are the same order line (a list's item identity): the same server
 * id, or for lines not saved yet the same local id ([OrderProduct.identifier]).
 */
fun areItemsTheSame(first: OrderProduct, second: OrderProduct): Boolean = first.identifier == second.identifier
