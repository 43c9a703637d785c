/*
 * Declares the GraphQL subscription that asks only for the `events` field and says how its payload
 * is decoded. The class hands QueryReflect the Result class and a Query whose sub-selection holds
 * that one field. Result has a single property typed as the ChatEvent base, and the QueryTypes
 * annotation on its backing field pairs each GraphQL type name with the class to build. This
 * dialog-level list differs from the one in ChatEventsSubscriptionQuery. It pairs
 * EventMessageDeleted with ChatEventMessageDeleted.Set2 rather than Set1 and adds
 * EventUserOnlineUpdated and EventFileUpdated. It also has no entries for chat creation, tag
 * updates or completed processes.
 */
package com.telravia.mobile.model.mg.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.mg.chat.event.ChatEvent
import com.telravia.mobile.model.mg.chat.event.ChatEventMessageDeleted
import com.telravia.mobile.model.mg.chat.event.EventChannelUpdated
import com.telravia.mobile.model.mg.chat.event.EventChatUnreadUpdated
import com.telravia.mobile.model.mg.chat.event.EventChatUpdated
import com.telravia.mobile.model.mg.chat.event.EventChatsDeleted
import com.telravia.mobile.model.mg.chat.event.EventCustomerUpdated
import com.telravia.mobile.model.mg.chat.event.EventDialogAssign
import com.telravia.mobile.model.mg.chat.event.EventDialogClosed
import com.telravia.mobile.model.mg.chat.event.EventDialogOpened
import com.telravia.mobile.model.mg.chat.event.EventFileUpdated
import com.telravia.mobile.model.mg.chat.event.EventMessageNew
import com.telravia.mobile.model.mg.chat.event.EventMessageUpdated
import com.telravia.mobile.model.mg.chat.event.EventUserJoinedChat
import com.telravia.mobile.model.mg.chat.event.EventUserLeftChat
import com.telravia.mobile.model.mg.chat.event.EventUserOnlineUpdated
import com.telravia.mobile.model.mg.chat.event.EventUserUpdated
import com.squareup.moshi.JsonClass

/**
 * Subscription on the `events` field of a dialog; the concrete event type
 * is chosen by the GraphQL type name listed in [QueryTypes].
 */
internal class ChatDialogEventsSubscriptionQuery :
    QueryReflect<ChatDialogEventsSubscriptionQuery.Result>(Result::class.java, Query(
        SubSelection.build { this += Field.Builder("events").build() }
    ), null) {
    // Moshi codegen generates the JSON adapter for Result at build time. The @field: use-site
    // target puts QueryTypes on the Java backing field rather than on the constructor parameter or
    // getter, so reflection over fields finds it. Each name string must match the GraphQL type
    // name exactly, and only the names listed here have a class paired with them in this
    // subscription.
    @JsonClass(generateAdapter = true)
    internal class Result(
        @field:QueryTypes(
            QueryType(EventChatUnreadUpdated::class, "EventChatUnreadUpdated"),
            QueryType(EventDialogOpened::class, "EventDialogOpened"),
            QueryType(ChatEventMessageDeleted.Set2::class, "EventMessageDeleted"),
            QueryType(EventChatsDeleted::class, "EventChatsDeleted"),
            QueryType(EventChannelUpdated::class, "EventChannelUpdated"),
            QueryType(EventMessageNew::class, "EventMessageNew"),
            QueryType(EventUserLeftChat::class, "EventUserLeftChat"),
            QueryType(EventDialogAssign::class, "EventDialogAssign"),
            QueryType(EventUserJoinedChat::class, "EventUserJoinedChat"),
            QueryType(EventUserOnlineUpdated::class, "EventUserOnlineUpdated"),
            QueryType(EventUserUpdated::class, "EventUserUpdated"),
            QueryType(EventDialogClosed::class, "EventDialogClosed"),
            QueryType(EventMessageUpdated::class, "EventMessageUpdated"),
            QueryType(EventFileUpdated::class, "EventFileUpdated"),
            QueryType(EventCustomerUpdated::class, "EventCustomerUpdated"),
            QueryType(EventChatUpdated::class, "EventChatUpdated"),
        )
        val events: ChatEvent,
    ) : Queryable
}
