package com.telravia.mobile.data.room.entity

import com.telravia.mobile.model.order.Order

/** The order a user was composing in a chat with one MG customer, kept until it is sent. */
data class MgOrderDraft(
    val orderDraft: Order.Set1,
    val mgCustomerId: String,
)
