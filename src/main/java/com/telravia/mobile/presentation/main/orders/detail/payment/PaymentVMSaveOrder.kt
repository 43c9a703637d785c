/*
 * Saves the payment screen's order with shipped set to false, then reloads its order state from
 * what the save returns. Locally created orders go through the repository's create call, and all
 * others go through the edit use case against the initial order. Afterwards the edited payment is
 * looked up again in the saved order, and the payment screen exits if it is gone.
 */
package com.telravia.mobile.presentation.main.orders.detail.payment

import com.telravia.core.call
import com.telravia.core.set
import com.telravia.core.android.clone
import com.telravia.mobile.R
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import kotlinx.coroutines.rx2.await

internal suspend fun PaymentVM.saveOrder(postAction: (() -> Unit)?) {
    showToastEvent.set(
        Toast.Args(
            action = Toast.Action.LOAD,
            title = App.APPLICATION.getString(R.string.toast_action_in_progress)
        )
    )

    val thisOrder = order.clone()
    thisOrder.shipped = false
    val updatedOrder = if (order.isLocallyCreated) {
        orderRepository.createOrder(thisOrder)
    } else {
        // The edit needs the initial order as its baseline, so the `!!` throws if none was set.
        editOrderUseCase.execute(thisOrder, _initialOrderLiveData.value!!).await()
    }
    showToastEvent.set(
        Toast.Args(
            action = Toast.Action.SUCCESS,
            title = App.APPLICATION.getString(R.string.order_saved_succesfully)
        )
    )

    _orderLiveData.value = updatedOrder
    // The saved result becomes the baseline for the next edit.
    _initialOrderLiveData.value = updatedOrder.clone()
    val viewState = this.viewState
    val payment = viewState.payment
    // The first payment with the same amount and type id and no invoices wins.
    val updatedPayment = updatedOrder.payments?.find {
        it.amount?.amount == payment.amount?.amount &&
        it.type?.id == payment.type?.id &&
        it.invoices.isNullOrEmpty()
    }
    if (updatedPayment != null) {
        viewState.payment = updatedPayment
    } else {
        exitPayment.call()
    }
    _viewStateLiveData.value = viewState

    // If a save step throws, this line, the success toast and the state updates are all skipped.
    postAction?.invoke()
}
