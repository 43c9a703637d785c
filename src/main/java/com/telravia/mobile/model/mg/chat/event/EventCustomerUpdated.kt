package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.customer.Customer

/**
 * The customer of chats changed.
 */
data class EventCustomerUpdated(
    val customer: Customer.Set1,
) : ChatEvent
