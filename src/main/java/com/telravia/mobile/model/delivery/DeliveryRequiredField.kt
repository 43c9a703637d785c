package com.telravia.mobile.model.delivery

/**
 * An order field a delivery service integration needs filled before the order can be handed to
 * it.
 */
enum class DeliveryRequiredField {
    LastName,
    Patronymic,
    Phone,
    Email,
    Length,
    Width,
    Weight,
    ShipmentDate,
    ShipmentStore,
    DeliveryDate,
    Manager,
    DeliveryTimeFrom,
    DeliveryTimeTo,
    DeliveryAddressCity,
    DeliveryAddressStreet,
    DeliveryAddressBuilding,
    DeliveryAddressFlat,
    DeliveryAddressIndex,
    IntegrationDeliveryDataShipmentpointName,
    ;

    companion object {
        /**
         * What every delivery service needs whatever its configuration says: a phone to reach the
         * recipient and the parcel's size and weight to price it.
         */
        val alwaysRequiredFields: List<DeliveryRequiredField> = listOf(Phone, Length, Width, Weight)
    }
}
