package com.telravia.mobile.model.ticket

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.user.User
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * A support ticket of the user; [mark] is the user's rating of it, from one to five.
 */
@Parcelize
data class Ticket(
    val id: String,
    val subject: String?,
    val user: User.Set1?,
    val status: TicketStatusGroup?,
    val mark: Int?,
    val createdAt: LocalDateTime?,
    val lastMessage: Message?,
    /** Whether the user has read the ticket's last answer; set once the ticket is opened. */
    var isRead: Boolean? = null,
    /** The user's comment left with [mark]. */
    val comment: String? = null,
) : Queryable, Parcelable
