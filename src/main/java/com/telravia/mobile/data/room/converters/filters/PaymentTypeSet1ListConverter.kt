package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.order.payment.PaymentType

/** Stores a list of PaymentType.Set1 in one column as a JSON array. */
@ProvidedTypeConverter
class PaymentTypeSet1ListConverter(moshi: Moshi) : AbstractConverter<PaymentType.Set1>(moshi, PaymentType.Set1::class, 0)
