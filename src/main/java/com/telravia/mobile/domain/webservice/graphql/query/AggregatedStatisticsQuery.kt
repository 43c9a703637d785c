package com.telravia.mobile.domain.webservice.graphql.query

import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.statistics.AggregatedStatistics
import com.squareup.moshi.JsonClass
import java.lang.reflect.Type

/**
 * Query whose result wraps one aggregatedStatistics object; type, query and flags pass to
 * QueryReflect unchanged.
 */
internal class AggregatedStatisticsQuery(
    type: Type,
    query: Query,
    flags: Int
) : QueryReflect<AggregatedStatisticsQuery.Result>(type, query, flags) {

    @JsonClass(generateAdapter = true)
    class Result(val aggregatedStatistics: AggregatedStatistics) : Queryable

}
