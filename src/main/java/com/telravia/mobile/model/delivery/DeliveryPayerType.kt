package com.telravia.mobile.model.delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Who pays a delivery service for the delivery: the shop or the recipient.
 */
@Parcelize
enum class DeliveryPayerType : Parcelable {
    SENDER,
    RECEIVER,
}
