package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.order.Order

/** Orders started from a chat and not saved yet. */
interface OrderDraftRepository {
    suspend fun add(order: Order.Set1)

    /** The draft for the chat customer [mgCustomerId]. */
    suspend fun readOrderDraft(mgCustomerId: String): Order.Set1?

    /** Drops the draft for the chat customer [mgCustomerId]. */
    suspend fun delete(mgCustomerId: String)
}
