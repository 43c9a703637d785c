package com.telravia.mobile.model.order.delivery

import android.os.Parcelable
import com.telravia.mobile.model.settings.SettingsDeliveryTimeRange
import kotlinx.parcelize.Parcelize

/**
 * How an order's delivery time is given: one of the account's configured ranges, an exact time,
 * a range the manager types, or free text.
 */
sealed class OrderDeliveryTimeType : Parcelable

/** One of the delivery time ranges configured in the account's settings. */
@Parcelize
data class SettingsRangeType(val deliveryTimeRange: SettingsDeliveryTimeRange) : OrderDeliveryTimeType()

/** A single time: from and to are equal. */
@Parcelize
data object ExactTimeType : OrderDeliveryTimeType()

/** A from..to range the manager picks. */
@Parcelize
data object CustomRangeType : OrderDeliveryTimeType()

/** Free text instead of a time. */
@Parcelize
data object CustomValueType : OrderDeliveryTimeType()
