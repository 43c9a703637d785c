package com.telravia.mobile.model.mg.chat.event

import com.telravia.graphql_builder.meta.Queryable

/**
 * An event of the chat gateway's subscriptions; the concrete type is chosen by its GraphQL type
 * name.
 */
interface ChatEvent : Queryable
