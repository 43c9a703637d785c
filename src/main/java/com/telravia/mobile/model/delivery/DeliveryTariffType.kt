package com.telravia.mobile.model.delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a delivery service tariff hands the parcel over; UNKNOWN for any kind the app does not know.
 */
@Parcelize
enum class DeliveryTariffType : Parcelable {
    TARIFF_COURIER,
    TARIFF_SELF_DELIVERY,
    UNKNOWN,
}
