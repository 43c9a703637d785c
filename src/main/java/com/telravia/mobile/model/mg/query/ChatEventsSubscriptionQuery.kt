/*
 * Declares the GraphQL subscription for chat-list events and says how each payload is decoded into
 * a ChatEvent subtype. As in the dialog subscription, QueryReflect receives the Result class and a
 * Query selecting only `events`. The QueryTypes list on Result's backing field ties each GraphQL
 * type name to a class. This list covers chat creation, customer and general tag updates, and
 * completed processes. It has no entries for user online status or file updates, and it pairs
 * EventMessageDeleted with ChatEventMessageDeleted.Set1.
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
import com.telravia.mobile.model.mg.chat.event.EventChatCreated
import com.telravia.mobile.model.mg.chat.event.EventChatUnreadUpdated
import com.telravia.mobile.model.mg.chat.event.EventChatUpdated
import com.telravia.mobile.model.mg.chat.event.EventChatsDeleted
import com.telravia.mobile.model.mg.chat.event.EventCustomerUpdated
import com.telravia.mobile.model.mg.chat.event.EventCustomersTagsUpdated
import com.telravia.mobile.model.mg.chat.event.EventDialogAssign
import com.telravia.mobile.model.mg.chat.event.EventDialogClosed
import com.telravia.mobile.model.mg.chat.event.EventDialogOpened
import com.telravia.mobile.model.mg.chat.event.EventMessageNew
import com.telravia.mobile.model.mg.chat.event.EventMessageUpdated
import com.telravia.mobile.model.mg.chat.event.EventProcessCompleted
import com.telravia.mobile.model.mg.chat.event.EventTagsUpdated
import com.telravia.mobile.model.mg.chat.event.EventUserJoinedChat
import com.telravia.mobile.model.mg.chat.event.EventUserLeftChat
import com.telravia.mobile.model.mg.chat.event.EventUserUpdated
import com.squareup.moshi.JsonClass

/**
 * Subscription on the `events` field of the chat list; the concrete event type
 * is chosen by the GraphQL type name listed in [QueryTypes].
 */
internal class ChatEventsSubscriptionQuery :
    QueryReflect<ChatEventsSubscriptionQuery.Result>(Result::class.java, Query(
        SubSelection.build { this += Field.Builder("events").build() }
    ), null) {
    // The same GraphQL name can be paired with a different class in each subscription.
    // EventMessageDeleted goes with Set1 here and with Set2 in ChatDialogEventsSubscriptionQuery,
    // so editing one list does not change the other. Moshi codegen builds Result's adapter, and
    // @field: keeps QueryTypes on the backing field, where field reflection sees it.
    @JsonClass(generateAdapter = true)
    internal class Result(
        @field:QueryTypes(
            QueryType(EventChatUnreadUpdated::class, "EventChatUnreadUpdated"),
            QueryType(EventDialogOpened::class, "EventDialogOpened"),
            QueryType(ChatEventMessageDeleted.Set1::class, "EventMessageDeleted"),
            QueryType(EventChatsDeleted::class, "EventChatsDeleted"),
            QueryType(EventChannelUpdated::class, "EventChannelUpdated"),
            QueryType(EventMessageNew::class, "EventMessageNew"),
            QueryType(EventUserLeftChat::class, "EventUserLeftChat"),
            QueryType(EventDialogAssign::class, "EventDialogAssign"),
            QueryType(EventUserJoinedChat::class, "EventUserJoinedChat"),
            QueryType(EventChatCreated::class, "EventChatCreated"),
            QueryType(EventUserUpdated::class, "EventUserUpdated"),
            QueryType(EventDialogClosed::class, "EventDialogClosed"),
            QueryType(EventCustomersTagsUpdated::class, "EventCustomersTagsUpdated"),
            QueryType(EventMessageUpdated::class, "EventMessageUpdated"),
            QueryType(EventCustomerUpdated::class, "EventCustomerUpdated"),
            QueryType(EventChatUpdated::class, "EventChatUpdated"),
            QueryType(EventTagsUpdated::class, "EventTagsUpdated"),
            QueryType(EventProcessCompleted::class, "EventProcessCompleted"),
        )
        val events: ChatEvent,
    ) : Queryable
}
