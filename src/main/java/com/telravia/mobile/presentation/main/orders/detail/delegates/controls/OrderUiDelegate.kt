package com.telravia.mobile.presentation.main.orders.detail.delegates.controls

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.R
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.presentation.main.orders.OrdersVMArgsCreator
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import dagger.assisted.AssistedFactory

/**
 * The order screen's chrome: its title, the save button and the shadow under the toolbar, and how
 * the order's blocks are expanded.
 */
class OrderUiDelegate(
    private val application: Application,
    private val orderRepository: OrderRepository,
    val viewModel: OrderVM,
    private val handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), OrderLoadSaveDelegate.Callback {

    /** How the order's blocks open, and whether the order may be edited at all. */
    data class OrderUiState(val expansionMode: String?, val isEditAllowed: Boolean)

    /** Whether each of the order's 13 sections is expanded, in the order the scrollable part lays them out. */
    class UiStateImpl(
        val isMainExpanded: Boolean, val isCustomerExpanded: Boolean, val isRequisitesExpanded: Boolean,
        val isBankRequisitesExpanded: Boolean, val isLoyaltyExpanded: Boolean, val isStorageExpanded: Boolean,
        val isDimensionsExpanded: Boolean, val isDeliveryExpanded: Boolean, val isContentExpanded: Boolean,
        val isPaymentExpanded: Boolean, val isCommunicationsExpanded: Boolean, val isCommentExpanded: Boolean,
        val isAdditionalCustomFieldsExpanded: Boolean,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        // Each flag as an int, 1 or 0, in constructor order: OrdersVMArgsCreator(24) reads them back.
        override fun writeToParcel(parcel: Parcel, flags: Int) = listOf(
            isMainExpanded, isCustomerExpanded, isRequisitesExpanded, isBankRequisitesExpanded, isLoyaltyExpanded,
            isStorageExpanded, isDimensionsExpanded, isDeliveryExpanded, isContentExpanded, isPaymentExpanded,
            isCommunicationsExpanded, isCommentExpanded, isAdditionalCustomFieldsExpanded,
        ).forEach { parcel.writeInt(if (it) 1 else 0) }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<UiStateImpl> = OrdersVMArgsCreator(24) as Parcelable.Creator<UiStateImpl>
        }
    }

    private val orderTitle = MutableLiveData<String>()
    val orderTitleLiveData: LiveData<String> = orderTitle

    private val isFabVisible = MutableLiveData(false)
    val isFabVisibleLiveData: LiveData<Boolean> = isFabVisible

    /**
     * Follows every refresh of the order's view: the pickers' answers change the order and only
     * refresh the view, so the save button is worked out again each time the order is shown.
     */
    val isFabEnabledLiveData: LiveData<Boolean> by lazy {
        viewModel.orderLiveData.map { isSaveEnabled() }.distinctUntilChanged()
    }

    private val isShadowVisible = MutableLiveData(false)
    val isShadowVisibleLiveData: LiveData<Boolean> = isShadowVisible

    // The expansion mode survives recreation with the rest of the screen's state.
    private val expansionMode = handle.getLiveData<String?>(KEY_EXPANSION_MODE)
    private val orderUiState = MutableLiveData<OrderUiState>()
    val orderUiStateLiveData: LiveData<OrderUiState> = orderUiState

    fun showShadow(isVisible: Boolean) {
        isShadowVisible.value = isVisible
    }

    fun setExpansionMode(mode: String) {
        expansionMode.value = mode
        updateUiState()
    }

    override fun onOrderLoaded() = update()

    override fun onOrderChanged() = update()

    override fun onOrderSaved(isFrozenAccount: Boolean) = update()

    private fun update() {
        val loadSaveDelegate = viewModel.loadSaveDelegate
        val order = loadSaveDelegate.order
        orderTitle.value = order.number
            ?.let { application.getString(R.string.order_title_number, it) }
            ?: application.getString(R.string.order_title_new)
        val isEditAllowed = viewModel.isEditAllowed()
        // Save is offered only where editing is allowed, and enabled once something changed.
        isFabVisible.value = isEditAllowed
        updateUiState()
    }

    /** Save is enabled where editing is allowed, for a new order or one changed since it was loaded. */
    private fun isSaveEnabled(): Boolean {
        // The loaded order is published before the copy it is compared with is kept.
        if (!handle.contains("KEY_STATE_INITIAL_ORDER")) return false
        val loadSaveDelegate = viewModel.loadSaveDelegate
        val order = loadSaveDelegate.order
        return viewModel.isEditAllowed() && (order.isLocallyCreated() ||
            !orderRepository.isSavedInTermsOfEditOrder(order, loadSaveDelegate.initialOrder))
    }

    private fun updateUiState() {
        orderUiState.value = OrderUiState(expansionMode.value, isFabVisible.value == true)
    }

    companion object {
        private const val KEY_EXPANSION_MODE = "KEY_STATE_EXPANSION_MODE"
    }

    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderUiDelegate
    }
}
