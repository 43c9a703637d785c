package com.telravia.mobile.model.delivery

/**
 * How a delivery service tariff hands the parcel over; UNKNOWN for any kind the app does not know.
 */
enum class DeliveryTariffType {
    TARIFF_COURIER,
    TARIFF_SELF_DELIVERY,
    UNKNOWN,
}
