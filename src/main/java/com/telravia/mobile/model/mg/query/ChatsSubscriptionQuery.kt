/*
 * Declares the `chats` subscription with a result type fixed per instance. The Chat subclass given
 * to the constructor becomes Result's type argument, so one query class serves several chat
 * shapes.
 */
package com.telravia.mobile.model.mg.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.mg.chat.Chat
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types

/**
 * Subscription on the `chats` field; the result is parsed into the given [Chat] subtype.
 */
internal class ChatsSubscriptionQuery(clazz: Class<out Chat>) :
    QueryReflect<ChatsSubscriptionQuery.Result<*>>(Types.newParameterizedTypeWithOwner(ChatsSubscriptionQuery::class.java, Result::class.java, clazz), Query(
        SubSelection.build { this += Field.Builder("chats").build() }
    ), null) {
    // Result::class.java alone would carry no type argument for chats. The constructor therefore
    // uses Moshi's Types.newParameterizedTypeWithOwner to pass QueryReflect the full type
    // ChatsSubscriptionQuery.Result<clazz>.
    @JsonClass(generateAdapter = true)
    internal class Result<T : Chat> (
        val chats: T,
    ) : Queryable
}
