package com.telravia.mobile.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The history of one order; with [onlyStatusChanges] only its status changes.
 */
@Parcelize
data class OrderHistoryFilter(
    val orderId: String,
    val onlyStatusChanges: Boolean,
) : Parcelable
