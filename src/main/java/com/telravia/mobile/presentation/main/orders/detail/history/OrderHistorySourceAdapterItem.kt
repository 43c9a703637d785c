package com.telravia.mobile.presentation.main.orders.detail.history

import com.telravia.mobile.model.order.history.OrderHistoryItem
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.model.lastNameFirstNameInitials

/** The row that heads a history change: who or what made it and when ([data]). */
data class OrderHistorySourceAdapterItem(
    override val id: String,
    val data: OrderHistoryItem,
) : IOrderHistoryAdapterItem {
    constructor(data: OrderHistoryItem) : this("source-${data.id}", data)
}

/** The manager's initials for an avatar without a photo, last name first. */
internal fun User.Set1.lastNameFirstNameInitials(): String = lastNameFirstNameInitials(lastName, firstName)
