package com.telravia.mobile.model

/**
 * The parts of a postal address that addresses of orders and customers share.
 */
interface DeliveryAddress {
    val index: String?
    val country: String?
    val region: String?
    val city: String?
    val street: String?
    val building: String?
    val house: String?
    val housing: String?
    val block: Int?
    val flat: String?
    val floor: Int?
    val text: String?
}
