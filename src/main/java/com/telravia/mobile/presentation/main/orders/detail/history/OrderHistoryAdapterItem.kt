package com.telravia.mobile.presentation.main.orders.detail.history

import android.app.Application
import com.telravia.mobile.model.order.history.OrderHistoryItem

/**
 * The row of one history change: [title] names the changed field, [subtitle] is a line under it
 * (hidden when null), [value] holds the old and new values.
 */
data class OrderHistoryAdapterItem(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val value: HistoryValue?,
) : IOrderHistoryAdapterItem {

    /** The change [item]: its title is the field's translated name, else its custom field's name, else the raw field name. */
    constructor(application: Application, item: OrderHistoryItem) : this(
        id = item.id,
        title = OrderHistoryUtils.orderFieldNameTranslationsMap[item.fieldName]?.let(application::getString)
            ?: item.customField?.name
            ?: item.fieldName,
        subtitle = null,
        value = `HistoryValue$HistoryOldNewValue`(item.oldValue, item.newValue),
    )
}
