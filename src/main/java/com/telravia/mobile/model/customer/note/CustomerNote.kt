package com.telravia.mobile.model.customer.note

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.user.User
import java.time.LocalDateTime

/**
 * A note about a customer.
 */
interface CustomerNote : Queryable {
    val id: String
    val text: String?
    val createdAt: LocalDateTime?
    val manager: User.Set1?
}
