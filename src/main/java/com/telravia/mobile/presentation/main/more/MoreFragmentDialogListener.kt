/*
 * Handles dialog button clicks by actionId and casts the untyped target to the type that id
 * expects, so a target of the wrong type throws ClassCastException. Id 0 confirms logout on
 * MoreFragment. Id 1 clears an order's delivery address. Id 2 sets the order screen's expansion
 * mode. Any other id logs out from the passcode dialog and reports true.
 */
package com.telravia.mobile.presentation.main.more

import android.content.DialogInterface
import com.telravia.mobile.presentation.app.view.delivery.OrderDeliveryLayout
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate
import com.telravia.mobile.presentation.main.passcode.PasscodeDialogFragment
import kotlinx.coroutines.runBlocking

public class MoreFragmentDialogListener(
    private val actionId: Int,
    private val target: Any
) : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionId) {
            0 -> {
                val fragment = target as MoreFragment
                runBlocking { fragment.model.onConfirmLogoutClick() }
            }
            1 -> {
                val layout = target as OrderDeliveryLayout
                val deliveryDelegate: OrderDeliveryDelegate = layout.model.deliveryDelegate
                // The address is nulled on the order before the delegate hears of the change, and
                // only then is the view refreshed.
                deliveryDelegate.order.deliveryAddress = null
                deliveryDelegate.onAddressChanged(null)
                deliveryDelegate.viewModel.updateView()
            }
            2 -> {
                val orderFragment = target as OrderFragment
                // which is the chosen item's index: 0 gives always_expanded, 1 always_collapsed,
                // and any other index changes nothing but still dismisses.
                if (which == 0) {
                    orderFragment.model.uiDelegate.setExpansionMode("always_expanded")
                } else if (which == 1) {
                    orderFragment.model.uiDelegate.setExpansionMode("always_collapsed")
                }
                dialog?.dismiss()
            }
            else -> {
                val passcodeFragment = target as PasscodeDialogFragment
                val vm = passcodeFragment.model
                vm.logout()
                passcodeFragment.setResult(true)
            }
        }
    }
}
