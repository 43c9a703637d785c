/*
 * Declares the read-only fields every customer note projection exposes: id, text, creation time
 * and manager.
 */
package com.telravia.mobile.model.customer.note

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.user.User
import java.time.LocalDateTime

/**
 * A note about a customer.
 */
interface CustomerNote : Queryable, Parcelable {
    val id: String
    val text: String?
    val createdAt: LocalDateTime?
    val manager: User.Set1?
}
