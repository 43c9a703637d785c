package com.telravia.mobile.data.room.converters.filters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.converters.AbstractConverter
import com.telravia.mobile.model.customer.subscription.SubscridedSubscription

/** Stores a list of SubscridedSubscription in one column as a JSON array. */
@ProvidedTypeConverter
class SubscridedSubscriptionListConverter(moshi: Moshi) : AbstractConverter<SubscridedSubscription>(moshi, SubscridedSubscription::class, 0)
