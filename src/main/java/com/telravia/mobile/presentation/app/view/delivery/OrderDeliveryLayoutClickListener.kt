/*
 * Turns taps in the order delivery section into actions on layout.model.deliveryDelegate, choosing
 * the action by the integer fixed when the listener is built. Picker and dialog actions pass a
 * string from OrderDeliveryDelegate.RequestKey, which tags the result they return. The two toggle
 * actions flip a flag on the delegate's order and then call updateView. The remaining actions hand
 * off to the delegate or layout. The delegate is read from the layout on each click rather than
 * kept in a field.
 */
package com.telravia.mobile.presentation.app.view.delivery

import com.telravia.mobile.getActivity
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.mobile.R
import com.telravia.mobile.model.geohelper.EntityType
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.main.couriers.CouriersPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.custom.delivery.DeliveryTypePickerVM
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate
import com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeVM
import java.time.LocalDate

/**
 * Shared click listener of the delivery section; [action] selects which button was bound.
 */
internal class OrderDeliveryLayoutClickListener(
    private val layout: OrderDeliveryLayout,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Values 0 to 11 each have their own branch; any other value, including a negative one,
        // opens the courier picker.
        when (action) {
            0 -> {
                val deliveryDelegate = layout.model.deliveryDelegate
                // The picker starts from the order's current delivery type, payments and site, and
                // its result comes back under the PICK_DELIVERY_TYPE key.
                val args = DeliveryTypePickerVM.Args(
                    OrderDeliveryDelegate.RequestKey.PICK_DELIVERY_TYPE.toString(),
                    R.string.delivery_methods,
                    deliveryDelegate.order.deliveryType,
                    deliveryDelegate.order.payments,
                    deliveryDelegate.order.site,
                )
                deliveryDelegate.viewModel.navigateTo(DeliveryTypePickerVM.newInstance(args))
            }

            1 -> {
                val deliveryDelegate = layout.model.deliveryDelegate
                // Flips the manual-cost flag, so false becomes true and true becomes false, then
                // asks the view model to update the view.
                deliveryDelegate.order.deliveryCostIsManual = !deliveryDelegate.order.deliveryCostIsManual
                deliveryDelegate.viewModel.updateView()
            }

            2 -> {
                val deliveryDelegate = layout.model.deliveryDelegate
                // Same toggle-then-update pattern, applied to the net cost flag.
                deliveryDelegate.order.deliveryNetCostIsManual = !deliveryDelegate.order.deliveryNetCostIsManual
                deliveryDelegate.viewModel.updateView()
            }

            3 -> {
                // Hides the soft keyboard and clears focus first. If no activity is found, this
                // step is skipped and the cancel still runs.
                layout.context.getActivity()?.let { it.hideSoftInputAndClearFocus() }
                layout.model.deliveryDelegate.onCancelIntegrationDeliveryClick(null)
            }

            4 -> {
                // Clearing runs only from the positive button's callback. The negative button has
                // no listener, so it just closes the dialog and leaves the fields as they are.
                MaterialAlertDialogBuilder(layout.context).apply {
                    setTitle(R.string.confirm_action)
                    setMessage(R.string.confirm_clearing_address_fields)
                    setNegativeButton(R.string.all_cancel, null)
                    setPositiveButton(R.string.clear) { _, _ ->
                        layout.model.deliveryDelegate.onClearDeliveryAddressFields()
                    }
                }.create().show()
            }

            5 -> layout.model.deliveryDelegate.onLoadZipCode()
            // Region, city and street all go through the same layout method, which differs only by
            // the entity type passed.
            6 -> layout.pickGeoHelperEntity(EntityType.REGION)
            7 -> layout.pickGeoHelperEntity(EntityType.CITY)
            8 -> layout.pickGeoHelperEntity(EntityType.STREET)
            9 -> layout.model.deliveryDelegate.onParseAddressClick()
            10 -> {
                val deliveryDelegate = layout.model.deliveryDelegate
                // With no delivery date set, the date picker opens on today's date.
                val deliveryDate = deliveryDelegate.order.deliveryDate ?: LocalDate.now()
                val args = PickDateDialogFragment.Args(
                    deliveryDate,
                    OrderDeliveryDelegate.RequestKey.PICK_DELIVERY_DATE.toString(),
                )
                deliveryDelegate.viewModel.pickDate(args)
            }

            11 -> {
                val deliveryDelegate = layout.model.deliveryDelegate
                val args = OrderDeliveryTimeVM.Args(
                    deliveryDelegate.order.deliveryTime,
                    OrderDeliveryDelegate.RequestKey.EDIT_DELIVERY_TIME.toString(),
                )
                deliveryDelegate.pickDeliveryTimeDelegate.navigate(args)
            }

            else -> {
                val deliveryDelegate = layout.model.deliveryDelegate
                val requestKey = OrderDeliveryDelegate.RequestKey.PICK_COURIER_DELIVERY.toString()
                val courier = deliveryDelegate.order.courier
                // Holds the current courier converted to an extra, or is empty when the order has
                // no courier.
                val selected = listOfNotNull(courier?.toExtra()).toMutableList()
                val fragment = CouriersPickerVM.newInstance(
                    ExtraPickerArgs(
                        requestKey, null, R.string.order_filter_label_delivery_couriers, null, null,
                        selected, false, false, true, false, null,
                    )
                )
                // The picker's result comes back under PICK_COURIER_DELIVERY.
                deliveryDelegate.viewModel.navigateTo(fragment)
            }
        }
    }
}
