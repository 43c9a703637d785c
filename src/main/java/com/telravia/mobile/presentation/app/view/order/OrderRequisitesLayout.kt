/*
 * Edits the buyer's legal details held in the order's contragent. The legal-form field only opens
 * a single-choice list, under the PICK_CONTRAGENT_TYPE request key. The other fields write into
 * the contragent, which requireContragent creates on the first typed value. Every orderLiveData
 * emission writes the contragent's values back into the fields. setViewModel must run before
 * setupView.
 */
package com.telravia.mobile.presentation.app.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.databinding.MergeOrderRequisitesBinding
import com.telravia.mobile.model.other.Contragent
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.app.model.toLocalizedString
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.customer.OrderCustomerDelegate

/** The buyer's legal details: the legal form (picked from a list), name, address and numbers. */
class OrderRequisitesLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val binding: MergeOrderRequisitesBinding

    /** Must be set through setViewModel before setupView. */
    lateinit var model: OrderVM

    init {
        orientation = VERTICAL
        binding = MergeOrderRequisitesBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setViewModel(viewModel: OrderVM) {
        model = viewModel
    }

    fun setupView(lifecycleOwner: LifecycleOwner) {
        binding.run {
            // The legal form is not set here. It is only shown below, from the order.
            silRequisitesContragentType.setOnClickListener {
                model.pickExtras(
                    ExtrasVM.Args(
                        extraType = ExtraType.CONTRAGENT_TYPE,
                        isSingleMode = true,
                        requestKey = OrderCustomerDelegate.RequestKey.PICK_CONTRAGENT_TYPE.toString(),
                    )
                )
            }
            // requireContragent gives the order an empty Contragent when it has none, so the first
            // keystroke in any of these fields creates one. Clearing a field writes null but
            // leaves the contragent in place.
            silRequisitesContragentFullName.writesToOrder({ model }) { requireContragent().legalName = it }
            silRequisitesContragentAddress.writesToOrder({ model }) { requireContragent().legalAddress = it }
            silRequisitesContragentFullInn.writesToOrder({ model }) { requireContragent().INN = it }
            silRequisitesContragentFullKpp.writesToOrder({ model }) { requireContragent().KPP = it }
            silRequisitesContragentFullOgrn.writesToOrder({ model }) { requireContragent().OGRN = it }
        }
        // With no contragent, each field that lacks focus is emptied.
        model.orderLiveData.observe(lifecycleOwner) { order ->
            val contragent = order.contragent
            binding.run {
                // The type label is set through text, not showOrderValue, so its focus is not
                // checked and its text listeners are told.
                silRequisitesContragentType.text = contragent?.contragentType?.toLocalizedString()
                silRequisitesContragentFullName.showOrderValue(contragent?.legalName)
                silRequisitesContragentAddress.showOrderValue(contragent?.legalAddress)
                silRequisitesContragentFullInn.showOrderValue(contragent?.INN)
                silRequisitesContragentFullKpp.showOrderValue(contragent?.KPP)
                silRequisitesContragentFullOgrn.showOrderValue(contragent?.OGRN)
            }
        }
    }
}

/** The order's legal details, made empty the first time one of them is typed. */
internal fun Order.Set1.requireContragent(): Contragent = contragent ?: Contragent().also { contragent = it }
