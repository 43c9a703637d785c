/*
 * Declares the subscription for quick-response changes on the `events` field, built like the chat
 * event subscriptions. QueryReflect gets the Result class and a Query selecting only that field,
 * and Result decodes into a ChatEvent subtype.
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
import com.telravia.mobile.model.mg.chat.event.EventQuickResponseGroupUpdated
import com.telravia.mobile.model.mg.chat.event.EventQuickResponseUpdated
import com.squareup.moshi.JsonClass

/**
 * Subscription on quick response `events`; the concrete event type
 * is chosen by the GraphQL type name listed in [QueryTypes].
 */
internal class QuickResponseSheetSubscriptionQuery :
    QueryReflect<QuickResponseSheetSubscriptionQuery.Result>(Result::class.java, Query(
        SubSelection.build { this += Field.Builder("events").build() }
    ), null) {
    // Only the quick-response group update and the single quick-response update names are paired
    // with classes here. @field: places QueryTypes on the backing field, and Moshi codegen
    // supplies the adapter.
    @JsonClass(generateAdapter = true)
    internal class Result(
        @field:QueryTypes(
            QueryType(EventQuickResponseGroupUpdated::class, "EventQuickResponseGroupUpdated"),
            QueryType(EventQuickResponseUpdated::class, "EventQuickResponseUpdated"),
        )
        val events: ChatEvent,
    ) : Queryable
}
