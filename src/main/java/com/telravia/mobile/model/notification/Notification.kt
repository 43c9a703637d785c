package com.telravia.mobile.model.notification

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.push.NotificationType
import com.telravia.mobile.model.task.Task
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * A notification of the CRM's notification center: its [message], when it came, whether it was
 * read, and the entity it is about (an order, a task, a customer or a call).
 */
sealed class Notification : Queryable, Parcelable {
    abstract val id: String
    abstract val type: NotificationType?
    abstract val message: String?
    abstract val createdAt: LocalDateTime?
    abstract val read: Boolean
}

/** A notification about the order [order]. */
@Parcelize
data class OrderNotification(
    override val id: String,
    override val type: NotificationType?,
    override val message: String?,
    override val createdAt: LocalDateTime?,
    override val read: Boolean,
    val order: Order.Id?,
) : Notification()

/** A notification about the task [task]. */
@Parcelize
data class TaskNotification(
    override val id: String,
    override val type: NotificationType?,
    override val message: String?,
    override val createdAt: LocalDateTime?,
    override val read: Boolean,
    val task: Task.Set1?,
) : Notification()

/** A notification about the customer [customer]. */
@Parcelize
data class CustomerNotification(
    override val id: String,
    override val type: NotificationType?,
    override val message: String?,
    override val createdAt: LocalDateTime?,
    override val read: Boolean,
    val customer: Customer.Set2?,
) : Notification()

/** A notification about the call [call]. */
@Parcelize
data class CallNotification(
    override val id: String,
    override val type: NotificationType?,
    override val message: String?,
    override val createdAt: LocalDateTime?,
    override val read: Boolean,
    val call: TelephonyCall.Set1?,
) : Notification()
