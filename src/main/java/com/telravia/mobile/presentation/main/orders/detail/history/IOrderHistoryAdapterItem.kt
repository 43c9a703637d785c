package com.telravia.mobile.presentation.main.orders.detail.history

/** A row of the order history list; [id] tells rows apart across pages. */
interface IOrderHistoryAdapterItem {
    val id: String
}
