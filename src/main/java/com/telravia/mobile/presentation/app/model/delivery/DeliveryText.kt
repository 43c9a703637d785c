package com.telravia.mobile.presentation.app.model.delivery

import com.telravia.mobile.R
import com.telravia.mobile.model.data.ExtraDataItem
import com.telravia.mobile.model.delivery.DeliveryDataField
import com.telravia.mobile.model.delivery.DeliveryPayerType
import com.telravia.mobile.presentation.App

/** [field]'s display text for [item]; see [DeliveryDataField.getTextValue]. */
fun getTextValue(field: DeliveryDataField, item: ExtraDataItem?): String? = field.getTextValue(item)

/** Who pays the delivery service, as the order screen names it. */
fun DeliveryPayerType.getPayerTypeText(): String = App.APPLICATION.getString(
    when (this) {
        DeliveryPayerType.SENDER -> R.string.delivery_payer_type_sender
        DeliveryPayerType.RECEIVER -> R.string.delivery_payer_type_receiver
    }
)
