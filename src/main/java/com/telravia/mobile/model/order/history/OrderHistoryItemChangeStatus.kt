package com.telravia.mobile.model.order.history

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.order.Status
import java.time.LocalDateTime

/**
 * An entry of an order's history in which its status changed from [oldStatus] (null for the
 * first status) to [newStatus], with the [comment] given for the change (not asked of the CRM: its history entries carry none).
 */
data class OrderHistoryItemChangeStatus(
    val id: String,
    val createdAt: LocalDateTime,
    val oldStatus: Status.Set1?,
    val newStatus: Status.Set1?,
    @Transient val comment: String? = null,
) : Queryable
