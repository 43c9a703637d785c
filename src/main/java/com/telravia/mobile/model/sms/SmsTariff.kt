package com.telravia.mobile.model.sms

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/** What one SMS part costs the account ([pricePerSms]) and earns back ([cashbackPerSms]), in [currency]. */
@Parcelize
data class SmsTariff(
    val pricePerSms: Double,
    val cashbackPerSms: Double,
    val currency: String,
) : Queryable, Parcelable
