/*
 * Edits the order's buyer: its type, the company nickname, the person's names, phone and e-mail.
 * setupView wires each text field to write into the edited order, and the type field to open a
 * single-choice list. It then redraws every field from each orderLiveData emission. setViewModel
 * must run before setupView, and lastDialogVM is only stored here.
 */
package com.telravia.mobile.presentation.app.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeOrderCustomerBinding
import com.telravia.mobile.presentation.main.LastDialogVM
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.customer.OrderCustomerDelegate

/**
 * The order's buyer: a person (names, phone, e-mail) or, for a corporate order, a company name.
 * The names and contacts can be imported from a phone contact.
 */
class OrderCustomerLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val binding: MergeOrderCustomerBinding

    /** Must be set through setViewModel before setupView. */
    lateinit var model: OrderVM

    /** The customer's last chat, opened from the order when the screen shows one. */
    lateinit var lastDialogVM: LastDialogVM

    init {
        orientation = VERTICAL
        binding = MergeOrderCustomerBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Both view models are stored, and setupView reads model immediately, so this call comes
     * first.
     */
    fun setViewModel(viewModel: OrderVM, lastDialogVM: LastDialogVM) {
        model = viewModel
        this.lastDialogVM = lastDialogVM
    }

    fun setupView(lifecycleOwner: LifecycleOwner) {
        binding.run {
            btnOrderCustomerImportContact.setOnClickListener { model.customerDelegate.onImportContactClick() }
            // The choice is not written here. This only opens the single-choice list with
            // PICK_CUSTOMER_TYPE as its request key.
            silOrderCustomerType.setOnClickListener {
                model.pickExtras(
                    ExtrasVM.Args(
                        extraType = ExtraType.CUSTOMER_TYPE,
                        isSingleMode = true,
                        requestKey = OrderCustomerDelegate.RequestKey.PICK_CUSTOMER_TYPE.toString(),
                    )
                )
            }
            // Each lambda sets one property of the edited order on every keystroke, and an emptied
            // field writes null.
            silOrderCustomerCorporateNickname.writesToOrder({ model }) { nickName = it }
            silOrderCustomerLastName.writesToOrder({ model }) { lastName = it }
            silOrderCustomerFirstName.writesToOrder({ model }) { firstName = it }
            silOrderCustomerPatronymic.writesToOrder({ model }) { patronymic = it }
            silOrderCustomerPhone.writesToOrder({ model }) { phone = it }
            silOrderCustomerEmail.writesToOrder({ model }) { email = it }
        }
        model.orderLiveData.observe(lifecycleOwner) { order ->
            val isCorporate = model.customerDelegate.isCorporateOrder()
            binding.run {
                silOrderCustomerType.text = context.getString(
                    if (isCorporate) R.string.order_customer_type_corporate else R.string.order_customer_type_individual
                )
                // A corporate order is named by its company; its contact person keeps the name fields.
                silOrderCustomerCorporateNickname.isVisible = isCorporate
                // The nickname is refreshed even while hidden, so it is current when the type
                // turns corporate.
                silOrderCustomerCorporateNickname.showOrderValue(order.nickName)
                silOrderCustomerLastName.showOrderValue(order.lastName)
                silOrderCustomerFirstName.showOrderValue(order.firstName)
                silOrderCustomerPatronymic.showOrderValue(order.patronymic)
                silOrderCustomerPhone.showOrderValue(order.phone)
                silOrderCustomerEmail.showOrderValue(order.email)
            }
        }
    }
}
