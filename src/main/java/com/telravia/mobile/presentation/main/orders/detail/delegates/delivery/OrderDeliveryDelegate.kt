package com.telravia.mobile.presentation.main.orders.detail.delegates.delivery

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.GeoHelperRepositoryImpl
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.order.OrderDeliveryAddress
import com.telravia.mobile.model.order.courier.Courier
import com.telravia.mobile.model.order.delivery.TimeInterval
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import dagger.assisted.AssistedFactory

/**
 * The order's delivery block: delivery type, date, time and courier, the address with its parsing
 * and postal code, and leaving an integration delivery.
 */
class OrderDeliveryDelegate(
    private val geoHelperRepository: GeoHelperRepositoryImpl,
    private val application: Application,
    val viewModel: OrderVM,
    private val handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), OrderLoadSaveDelegate.Callback,
    FragmentResultGenericListener<OrderDeliveryDelegate.RequestKey> {

    val order get() = viewModel.loadSaveDelegate.order

    enum class RequestKey { PICK_DELIVERY_TYPE, PICK_DELIVERY_DATE, EDIT_DELIVERY_TIME, PICK_COURIER_DELIVERY, DECLARED_VALUE }

    /** How many orders the picked courier already has that day, as the courier row shows it. */
    sealed class CourierOrdersCount : Parcelable {
        @kotlinx.parcelize.Parcelize
        object Gone : CourierOrdersCount()

        @kotlinx.parcelize.Parcelize
        object Loading : CourierOrdersCount()

        @kotlinx.parcelize.Parcelize
        data class Message(val text: String) : CourierOrdersCount()
    }

    /** Opens the delivery time screen with the args the block builds. */
    val pickDeliveryTimeDelegate = InfoBannerNavDelegate()

    private val updateOrderDelivery = MutableLiveData<Event<Unit>>()
    val onUpdateOrderDeliveryEvent: LiveData<Event<Unit>> = updateOrderDelivery

    fun onAddressChanged(address: OrderDeliveryAddress?) {
        order.deliveryAddress = address
        updateOrderDelivery.call()
    }

    /** Leaves the integration delivery: the order keeps no delivery type or cost until one is picked. */
    fun onCancelIntegrationDeliveryClick(reason: String?) {
        order.deliveryType = null
        order.deliveryCost = null
        order.deliveryNetCost = null
        // The integration block follows the delivery data, so it empties with it.
        order.integrationDeliveryData = null
        updateOrderDelivery.call()
        viewModel.updateView()
    }

    fun onClearDeliveryAddressFields() = onAddressChanged(OrderDeliveryAddress())

    /** Fills the address's postal code from the address service. */
    fun onLoadZipCode() {
        val address = order.deliveryAddress ?: return
        launchWithExceptionHandler {
            val index = geoHelperRepository.parseOrderDeliveryAddress(address)?.index
            if (index != null) {
                address.index = index
                viewModel.updateView()
            } else {
                viewModel.showToast(Toast.Action.ERROR, application.getString(R.string.divide_address_parse_error))
            }
        }
    }

    /** Splits the address typed as one line into its parts. */
    fun onParseAddressClick() {
        val address = order.deliveryAddress ?: return
        launchWithExceptionHandler {
            val parsed = geoHelperRepository.parseOrderDeliveryAddress(address)
            if (parsed != null) {
                onAddressChanged(parsed)
                viewModel.updateView()
            } else {
                viewModel.showToast(Toast.Action.ERROR, application.getString(R.string.divide_address_parse_error))
            }
        }
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.PICK_DELIVERY_TYPE ->
                order.deliveryType = SimpleExtraPickerVM.getResultExtras(result)?.firstOrNull()?.payload as DeliveryType.Set1?
            RequestKey.PICK_DELIVERY_DATE -> order.deliveryDate = PickDateDialogFragment.getResultDate(result)
            RequestKey.EDIT_DELIVERY_TIME ->
                order.deliveryTime = result.getParcelable<Parcelable>("result.updatedTimeInterval") as TimeInterval?
            RequestKey.PICK_COURIER_DELIVERY ->
                order.courier = SimpleExtraPickerVM.getResultExtras(result)?.firstOrNull()?.payload as Courier?
            RequestKey.DECLARED_VALUE -> Unit
        }
        updateOrderDelivery.call()
        viewModel.updateView()
    }

    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderDeliveryDelegate
    }
}
