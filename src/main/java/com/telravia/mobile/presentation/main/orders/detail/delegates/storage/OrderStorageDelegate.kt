/*
 * Edits where the order ships from and when. The store is picked in StorePickerFragment, and the
 * date in the date dialog opened through the view model. Both answer through onFragmentResult,
 * keyed by RequestKey names, which writes the value into the order and redraws. showStoreInfo
 * separately posts a store for the view to show its details.
 */
package com.telravia.mobile.presentation.main.orders.detail.delegates.storage

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.model.store.Store
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.store.StorePickerFragment
import com.telravia.mobile.presentation.main.orders.detail.store.StorePickerVM
import dagger.assisted.AssistedFactory
import java.time.LocalDate

/**
 * The order's shipment block: the store it ships from and the shipment date.
 */
class OrderStorageDelegate(
    val viewModel: OrderVM,
    private val handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), FragmentResultGenericListener<OrderStorageDelegate.RequestKey> {

    /**
     * A getter rather than a stored value, so writes go to whichever order loadSaveDelegate holds
     * at the time of the call.
     */
    private val order get() = viewModel.loadSaveDelegate.order

    /**
     * Each call to showStoreInfo posts a new Event carrying the store, and the view observes it
     * through onShowStoreInfoLiveData.
     */
    private val showStoreInfo = MutableLiveData<Event<Store>>()
    val onShowStoreInfoLiveData: LiveData<Event<Store>> = showStoreInfo

    enum class RequestKey { PICK_STORE, PICK_SHIPMENT_DATE }

    fun onPickStoreClick() {
        // The current store becomes a picker row with the store as its payload, so the picker
        // marks it as selected. Without a store, an empty list is passed instead.
        val selected = order.shipmentStore?.let { arrayListOf(Extra(id = it.id, title = it.name, payload = it)) }
        // The picker gets its arguments under "args": single selection, no address required,
        // answering with the PICK_STORE name.
        viewModel.navigateTo(
            StorePickerFragment().apply {
                arguments = android.os.Bundle().apply {
                    putParcelable(
                        "args",
                        StorePickerVM.Args(
                            requestKey = RequestKey.PICK_STORE.toString(),
                            fragmentTitle = R.string.order_filter_label_shipment_stores,
                            listSelected = selected ?: arrayListOf(),
                            isMultiSelect = false,
                            isAddressRequired = false,
                        )
                    )
                }
            }
        )
    }

    // An order without a shipment date opens the picker on today's date.
    fun showPickDate() = viewModel.pickDate(
        PickDateDialogFragment.Args(order.shipmentDate ?: LocalDate.now(), RequestKey.PICK_SHIPMENT_DATE.toString())
    )

    /**
     * Clears the date directly, without opening the dialog, and redraws so the empty date shows.
     */
    fun clearShipmentDate() {
        order.shipmentDate = null
        viewModel.updateView()
    }

    fun showStoreInfo(store: Store) = showStoreInfo.set(store)

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            // The first returned row's payload becomes the shipment store. A result with no rows
            // clears the store.
            RequestKey.PICK_STORE ->
                order.shipmentStore = SimpleExtraPickerVM.getResultExtras(result)?.firstOrNull()?.payload as Store?
            RequestKey.PICK_SHIPMENT_DATE ->
                order.shipmentDate = PickDateDialogFragment.getResultDate(result)
        }
        // Redraws after either result, so the block reflects the new store or date.
        viewModel.updateView()
    }

    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderStorageDelegate
    }
}
