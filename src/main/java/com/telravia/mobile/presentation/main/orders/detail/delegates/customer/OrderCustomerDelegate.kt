package com.telravia.mobile.presentation.main.orders.detail.delegates.customer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.mobile.model.customer.AbstractCustomerType
import com.telravia.mobile.model.other.Contragent
import com.telravia.mobile.model.other.ContragentType
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.chats.dialog.contract.GetContactContentsContract
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import dagger.assisted.AssistedFactory

/**
 * The order's customer block: whether the order is for a person or a company, the buyer's legal
 * form, and filling the buyer's contacts from a device contact.
 */
class OrderCustomerDelegate(
    val viewModel: OrderVM,
    private val handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), OrderLoadSaveDelegate.Callback,
    FragmentResultGenericListener<OrderCustomerDelegate.RequestKey> {

    private val order get() = viewModel.loadSaveDelegate.order

    enum class RequestKey { PICK_CUSTOMER_TYPE, PICK_CONTRAGENT_TYPE }

    private val requestContactPermission = MutableLiveData<Event<Unit>>()
    val onRequestContactPermissionEvent: LiveData<Event<Unit>> = requestContactPermission

    /**
     * Kept in the saved state: a new order becomes corporate when the user picks that type, before
     * any company is attached.
     */
    fun isCorporateOrder(): Boolean =
        handle.get<Boolean>(KEY_IS_CORPORATE) ?: order.isCustomerCorporateAttached()

    fun onImportContactClick() = requestContactPermission.call()

    fun onResultContactPicker(contact: GetContactContentsContract.PhoneContact) {
        order.firstName = contact.firstName
        order.lastName = contact.lastName
        order.patronymic = contact.patronymic
        contact.phone?.let { order.phone = it }
        contact.email?.let { order.email = it }
        viewModel.updateView()
    }

    override fun onOrderLoaded() {
        handle[KEY_IS_CORPORATE] = order.isCustomerCorporateAttached()
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        val picked = result.getParcelableArrayList<Parcelable>("result.selectedItems")?.firstOrNull()
        when (requestKey) {
            RequestKey.PICK_CUSTOMER_TYPE -> {
                // The picker hands back the type as an enum constant named like AbstractCustomerType.
                val typeName = (picked as? Enum<*>)?.name ?: return
                val isCorporate = typeName == AbstractCustomerType.CUSTOMER_CORPORATE.name
                if (isCorporate != isCorporateOrder()) {
                    // Switching between a person and a company detaches the other kind of buyer.
                    handle[KEY_IS_CORPORATE] = isCorporate
                    order.customer = null
                    order.customerCorporate = null
                    order.customerChanged = true
                }
            }

            RequestKey.PICK_CONTRAGENT_TYPE -> {
                val contragent = order.contragent ?: Contragent().also { order.contragent = it }
                contragent.contragentType = picked as ContragentType?
            }
        }
        viewModel.updateView()
    }

    companion object {
        private const val KEY_IS_CORPORATE = "KEY_STATE_IS_CORPORATE_ORDER"
    }

    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderCustomerDelegate
    }
}
