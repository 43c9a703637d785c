/*
 * Binds five bank-detail fields both ways. Each edit is written into the order's contragent
 * through writesToOrder, and every order the view model emits refills all five fields. The view
 * model must be set before setupView runs.
 */
package com.telravia.mobile.presentation.app.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.databinding.MergeOrderBankRequisitesBinding
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/** The buyer's bank details, kept with the order's legal details. */
class OrderBankRequisitesLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val binding: MergeOrderBankRequisitesBinding

    /** Must be set through setViewModel before setupView. */
    lateinit var model: OrderVM

    /**
     * The merge layout's children are inflated straight into this layout and stacked vertically.
     */
    init {
        orientation = VERTICAL
        binding = MergeOrderBankRequisitesBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setViewModel(viewModel: OrderVM) {
        model = viewModel
    }

    /**
     * orderLiveData is read immediately here, so the lateinit model must already be set.
     */
    fun setupView(lifecycleOwner: LifecycleOwner) {
        binding.run {
            // The view model is passed as a lambda rather than as a value read at this point.
            silRequisitesBankBik.writesToOrder({ model }) { requireContragent().BIK = it }
            silRequisitesBankName.writesToOrder({ model }) { requireContragent().bank = it }
            silRequisitesBankAddress.writesToOrder({ model }) { requireContragent().bankAddress = it }
            silRequisitesBankKorrAccount.writesToOrder({ model }) { requireContragent().corrAccount = it }
            silRequisitesBankAccount.writesToOrder({ model }) { requireContragent().bankAccount = it }
        }
        // When order.contragent is null, every field is given null.
        model.orderLiveData.observe(lifecycleOwner) { order ->
            val contragent = order.contragent
            binding.run {
                silRequisitesBankBik.showOrderValue(contragent?.BIK)
                silRequisitesBankName.showOrderValue(contragent?.bank)
                silRequisitesBankAddress.showOrderValue(contragent?.bankAddress)
                silRequisitesBankKorrAccount.showOrderValue(contragent?.corrAccount)
                silRequisitesBankAccount.showOrderValue(contragent?.bankAccount)
            }
        }
    }
}
