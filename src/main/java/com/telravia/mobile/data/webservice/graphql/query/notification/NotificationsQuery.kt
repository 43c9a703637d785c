/*
 * Requests a page of the notifications connection from an optional filter, cursor and page size,
 * the latter two defaulting to null. The selection is assembled with SubSelection.Builder and then
 * rebuilt as a SubSelection from the builder's fields and inline fragments before it goes into
 * Query. The reply is read into NotificationConnection, whose node list is annotated with the
 * GraphQL type name of each of four notification classes.
 */
package com.telravia.mobile.data.webservice.graphql.query.notification

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.model.notification.CallNotification
import com.telravia.mobile.model.notification.CustomerNotification
import com.telravia.mobile.model.notification.Notification
import com.telravia.mobile.model.notification.OrderNotification
import com.telravia.mobile.model.notification.TaskNotification
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import com.squareup.moshi.JsonClass

/** A page of the user's CRM notifications that [filter] matches, newest first. */
class NotificationsQuery(
    filter: NotificationsFilter?,
    after: String? = null,
    first: Int? = null
) : QueryReflect<NotificationsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("notifications").also { field ->
                field.after(after)
                field.first(first)
                // The GraphQL type name is NotificationFilter; UnreadNotificationsCountQuery
                // passes the same type name.
                field.filter("NotificationFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val notifications: NotificationConnection) : Queryable

    // Like MessageConnection, a hand-written connection: node and pageInfo are nullable and no
    // conversion to Connection is declared.
    @JsonClass(generateAdapter = true)
    class NotificationConnection(
        @field:QueryTypes(
            QueryType(OrderNotification::class, "OrderNotification"),
            QueryType(TaskNotification::class, "TaskNotification"),
            QueryType(CustomerNotification::class, "CustomerNotification"),
            QueryType(CallNotification::class, "CallNotification"),
        )
        val node: List<Notification>?,
        val pageInfo: PageInfo?,
    ) : Queryable
}
