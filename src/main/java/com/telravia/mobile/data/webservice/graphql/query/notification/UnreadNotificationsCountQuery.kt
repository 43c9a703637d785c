/*
 * Takes no parameters: it always asks the notifications connection for a zero-size page under a
 * fixed unread filter and reads back a total count. Its NotificationConnection declares only
 * totalCount, not the node list NotificationsQuery reads.
 */
package com.telravia.mobile.data.webservice.graphql.query.notification

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import com.squareup.moshi.JsonClass

/** The number of the user's unread CRM notifications: no notification is asked for, only totalCount. */
class UnreadNotificationsCountQuery : QueryReflect<UnreadNotificationsCountQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("notifications").also { field ->
                field.first(0)
                // unread = true is the only filter setting passed; every other NotificationsFilter
                // property keeps whatever default its constructor gives.
                field.filter("NotificationFilter", NotificationsFilter(unread = true))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val notifications: NotificationConnection) : Queryable

    @JsonClass(generateAdapter = true)
    class NotificationConnection(val totalCount: Int) : Queryable
}
