package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.order.payment.PaymentStatus

/** Stores a list of PaymentStatus.Set1 in one column as a JSON array. */
@ProvidedTypeConverter
class PaymentStatusSet1ListConverter(moshi: Moshi) : AbstractConverter<PaymentStatus.Set1>(moshi, PaymentStatus.Set1::class, 0)
