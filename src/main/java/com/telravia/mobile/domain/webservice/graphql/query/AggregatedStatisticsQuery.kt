/*
 * Types a query for aggregated statistics. By default it builds a Query that selects the single
 * aggregatedStatistics field with the QUERY flag. Result carries the parsed AggregatedStatistics
 * object.
 */
package com.telravia.mobile.domain.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.statistics.AggregatedStatistics
import com.squareup.moshi.JsonClass
import java.lang.reflect.Type

/**
 * Both the query and flags defaults use Query.QUERY, and callers may pass a different selection or
 * flags instead.
 */
class AggregatedStatisticsQuery(
    type: Type,
    query: Query = Query(SubSelection.build { this += Field.Builder("aggregatedStatistics").build() }, Query.QUERY),
    flags: Int = Query.QUERY
) : QueryReflect<AggregatedStatisticsQuery.Result>(type, query, flags) {

    @JsonClass(generateAdapter = true)
    class Result(val aggregatedStatistics: AggregatedStatistics) : Queryable

}
