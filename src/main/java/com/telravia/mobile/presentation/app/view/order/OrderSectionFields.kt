package com.telravia.mobile.presentation.app.view.order

import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/**
 * What the user types into this field goes into the order being edited through [write], and the
 * order's listeners are told. [model] is read at typing time, so the field may be wired before its
 * section has its view model.
 */
internal fun TelraviaInputLayout.writesToOrder(model: () -> OrderVM, write: Order.Set1.(String?) -> Unit) {
    setTextChangedListener { value ->
        val viewModel = model()
        viewModel.loadSaveDelegate.order.write(value)
        viewModel.loadSaveDelegate.notifyOrderChanged()
    }
}

/** Shows the order's [value] unless the user is typing into this field. */
internal fun TelraviaInputLayout.showOrderValue(value: CharSequence?) {
    if (!superEditText().hasFocus()) setTextQuietly(value)
}

/** As [showOrderValue] for a number, shown without trailing zeros. */
internal fun TelraviaInputLayout.showOrderValue(value: Double?) {
    if (!superEditText().hasFocus()) setTextQuietly(value)
}
