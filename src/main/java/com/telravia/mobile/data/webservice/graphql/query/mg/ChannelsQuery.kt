/*
 * Selects the argument-free root field channels and gives QueryReflect the Result class to go with
 * it.
 */
package com.telravia.mobile.data.webservice.graphql.query.mg

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.mg.chat.channel.Channel

/** The account's chat channels. */
class ChannelsQuery : QueryReflect<ChannelsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build { this += Field.Builder("channels").build() }, 0),
) {
    // Moshi generates the adapter here; channels is a non-null list, so a null or missing value
    // fails parsing.
    @JsonClass(generateAdapter = true)
    class Result(val channels: List<Channel>) : Queryable
}
