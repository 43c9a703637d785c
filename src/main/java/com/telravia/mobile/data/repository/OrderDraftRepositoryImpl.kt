package com.telravia.mobile.data.repository

import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.entity.MgOrderDraft
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.model.order.Order

/**
 * The order a user began in a chat, kept per chat customer until it is read back. An order that
 * names no chat customer is not kept.
 */
class OrderDraftRepositoryImpl(private val appDatabase: AppDatabase) : OrderDraftRepository {

    override suspend fun add(order: Order.Set1) {
        val mgCustomerId = order.mgCustomerId ?: return
        appDatabase.mgOrderDraftsDao().insert(MgOrderDraft(order, mgCustomerId))
    }

    override suspend fun readOrderDraft(mgCustomerId: String): Order.Set1? =
        appDatabase.mgOrderDraftsDao().getDraft(mgCustomerId)?.orderDraft

    override suspend fun delete(mgCustomerId: String) =
        appDatabase.mgOrderDraftsDao().deleteDraft(mgCustomerId)
}
