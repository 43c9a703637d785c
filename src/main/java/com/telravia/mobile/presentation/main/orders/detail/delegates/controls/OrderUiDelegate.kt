package com.telravia.mobile.presentation.main.orders.detail.delegates.controls

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.R
import com.telravia.mobile.domain.repository.OrderRepository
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

    private val orderTitle = MutableLiveData<String>()
    val orderTitleLiveData: LiveData<String> = orderTitle

    private val isFabVisible = MutableLiveData(false)
    val isFabVisibleLiveData: LiveData<Boolean> = isFabVisible

    private val isFabEnabled = MutableLiveData(false)
    val isFabEnabledLiveData: LiveData<Boolean> = isFabEnabled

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
        isFabEnabled.value = isEditAllowed && (order.isLocallyCreated() ||
            !orderRepository.isSavedInTermsOfEditOrder(order, loadSaveDelegate.initialOrder))
        updateUiState()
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
