package com.telravia.mobile.presentation.main.orders.detail.delegates.content

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderPrivilegeType
import com.telravia.mobile.model.order.product.OrderProductStatus
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import dagger.assisted.AssistedFactory

/**
 * The order's product lines: opening a line, the long-press actions on a line (edit, change status,
 * remove, one more) and the results of the product screens.
 */
class OrderContentDelegate(
    val viewModel: OrderVM,
    @JvmField val handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), OrderLoadSaveDelegate.Callback,
    FragmentResultGenericListener<OrderContentDelegate.RequestKey> {

    private val order get() = viewModel.loadSaveDelegate.order

    enum class RequestKey {
        ORDER_CONTENT, PRODUCT, PRODUCT_LONG_CLICK_EDIT, PRODUCT_LONG_CLICK_CHANGE_STATUS,
        PRODUCT_LONG_CLICK_REMOVE, ORDER_PRIVILEGE_TYPE, PICK_PRODUCT_STATUS,
    }

    /** The line the user long-pressed; kept in the saved state under the same key the list uses. */
    @JvmField
    var orderProductLongClick: OrderProduct? = handle[KEY_LONG_CLICKED_PRODUCT]

    @JvmField
    val longClickOrderProductEvent = MutableLiveData<Event<OrderProduct>>()

    @JvmField
    val openOrderProductEvent = MutableLiveData<Event<OrderProduct>>()

    /** Asks the screen to open the order's whole product list. */
    @JvmField
    val openOrderContentEvent = MutableLiveData<Event<Unit>>()

    /** Asks the screen to open the product picker that adds a line to the order. */
    @JvmField
    val addOrderProductEvent = MutableLiveData<Event<Unit>>()

    fun onOrderContentClick() = openOrderContentEvent.set(Unit)

    fun onAddOrderProductClick() = addOrderProductEvent.set(Unit)

    /** A line whose quantity changed; a quantity of 0 means it left the order. */
    @JvmField
    val updatedOrderProductEvent = MutableLiveData<Event<OrderProduct>>()

    /**
     * Sets the long-pressed line's quantity. A quantity of 0 or less removes the line: a saved line
     * is marked deleted (the CRM deletes it on save), a line not saved yet is dropped.
     */
    fun updateProductQuantity(quantity: Double) {
        val identifier = orderProductLongClick?.identifier ?: return
        val lines = order.orderProducts?.node ?: return
        val index = lines.indexOfFirst { it.identifier == identifier }
        if (index < 0) return
        val line = lines[index]
        val updated = when {
            quantity > 0 -> line.copy(quantity = quantity, deleted = false)
            else -> line.copy(quantity = 0.0, deleted = true)
        }
        if (quantity <= 0 && line.isLocallyCreated) lines.removeAt(index) else lines[index] = updated
        orderProductLongClick = updated
        handle[KEY_LONG_CLICKED_PRODUCT] = updated
        updatedOrderProductEvent.set(updated)
        viewModel.updateView()
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            // The product screens answer with the whole edited order; its lines replace ours and the
            // order's sums are calculated again. The product list puts it under "result.updatedOrder",
            // one product under KEY_RESULT_ORDER.
            RequestKey.ORDER_CONTENT, RequestKey.PRODUCT -> {
                val key = if (requestKey == RequestKey.ORDER_CONTENT) "result.updatedOrder" else KEY_RESULT_ORDER
                val edited = result.getParcelable<Parcelable>(key) as Order.Set1? ?: return
                order.orderProducts = edited.orderProducts
                viewModel.loadSaveDelegate.notifyOrderChanged()
            }

            RequestKey.PRODUCT_LONG_CLICK_EDIT -> orderProductLongClick?.let { openOrderProductEvent.set(it) }

            RequestKey.PRODUCT_LONG_CLICK_REMOVE -> updateProductQuantity(0.0)

            // The status picker opens for the long-pressed line; its pick comes back as PICK_PRODUCT_STATUS.
            RequestKey.PRODUCT_LONG_CLICK_CHANGE_STATUS -> orderProductLongClick?.let { line ->
                viewModel.pickExtras(
                    ExtrasVM.Args(
                        extraType = ExtraType.PRODUCT_STATUS,
                        isSingleMode = true,
                        selectedItems = listOfNotNull(line.status),
                        order = order,
                        requestKey = RequestKey.PICK_PRODUCT_STATUS.toString(),
                    )
                )
            }

            RequestKey.PICK_PRODUCT_STATUS -> {
                val status = result.getParcelableArrayList<Parcelable>("result.selectedItems")?.firstOrNull()
                    as OrderProductStatus? ?: return
                val identifier = orderProductLongClick?.identifier ?: return
                val line = order.orderProducts?.node?.find { it.identifier == identifier } ?: return
                line.status = status
                orderProductLongClick = line
                handle[KEY_LONG_CLICKED_PRODUCT] = line
                updatedOrderProductEvent.set(line)
                viewModel.updateView()
            }

            // The privilege dialog answers with the picked type; the order's discounts follow it.
            RequestKey.ORDER_PRIVILEGE_TYPE -> {
                val privilegeType = result.getParcelable<Parcelable>("privilegeType") as OrderPrivilegeType?
                    ?: return
                order.privilegeType = privilegeType.name
                viewModel.calculateDelegate.onOrderChanged()
                viewModel.updateView()
            }
        }
    }

    companion object {
        const val KEY_LONG_CLICKED_PRODUCT = "STATE_LONG_CLIKED_PRODUCT"

        /** Where the product screens put the edited order in their result. */
        const val KEY_RESULT_ORDER = "result.updatedOrderProduct"
    }

    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderContentDelegate
    }
}
