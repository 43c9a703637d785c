package com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager

import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * A page of the route's orders filter: the couriers or the managers whose orders the route
 * covers. [titleId] names the tab; [enabled] is false for a tab that can't be opened.
 */
sealed class OrdersFilterTypeTab(@StringRes val titleId: Int, val enabled: Boolean) {

    class CourierTab(@StringRes titleId: Int, enabled: Boolean) : OrdersFilterTypeTab(titleId, enabled) {
        /** The couriers selected when the screen opened. */
        var couriers: List<Parcelable>? = null
    }

    class ManagerTab(@StringRes titleId: Int, enabled: Boolean) : OrdersFilterTypeTab(titleId, enabled) {
        /** The managers selected when the screen opened. */
        var managers: List<Parcelable>? = null
    }
}
