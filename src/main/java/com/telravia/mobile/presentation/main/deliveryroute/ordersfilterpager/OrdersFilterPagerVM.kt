package com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import kotlinx.parcelize.Parcelize

class OrdersFilterPagerVM(handle: SavedStateHandle) : ViewModel() {
    val productTypeTabs: List<OrdersFilterTypeTab>

    private val _currentState: MutableLiveData<Args>
    val currentState: LiveData<Pair<List<Parcelable>?, List<Parcelable>?>>

    init {
        // Throws if the screen was opened without "args".
        val args = handle.getOrThrow<Args>("args")
        // Order matters: the fragment treats index 0 as the courier tab when deciding whether to
        // disable it.
        productTypeTabs = listOf(
            OrdersFilterTypeTab.CourierTab(
                R.string.order_filter_label_delivery_couriers,
                args.couriers.isNullOrEmpty().not()
            ).also { it.couriers = args.couriers },
            OrdersFilterTypeTab.ManagerTab(
                R.string.manager,
                args.managers.isNullOrEmpty().not()
            ).also { it.managers = args.managers },
        )
        // A value saved in the handle survives recreation and wins over these args, which seed
        // only the first start. It is kept as the parcelable Args, which a saved-state bundle can
        // write (the lists' items are not serializable).
        _currentState = handle.getLiveData(
            KEY_STATE_COURIERS_AND_MANAGERS,
            args
        )
        // Equal pairs are dropped, so re-posting the same lists doesn't refresh the pager.
        currentState = _currentState.map { Pair(it.couriers, it.managers) }.distinctUntilChanged()
    }

    @Parcelize
    data class Args(val couriers: List<Parcelable>?, val managers: List<Parcelable>?) : Parcelable

    companion object {
        private const val KEY_STATE_COURIERS_AND_MANAGERS = "KEY_STATE_COURIERS_AND_MANAGERS"

        /**
         * Child results under these keys are forwarded unchanged to the parent.
         */
        val requestKeyList = arrayOf("DELIVERY_COURIERS_KEY", "REQUEST_KEY_MANAGER_DELIVERY_ROUTE")
    }
}
