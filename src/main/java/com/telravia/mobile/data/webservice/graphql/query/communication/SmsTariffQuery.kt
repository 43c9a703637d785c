/*
 * Asks for the account's SMS tariff through a one-field query that takes no arguments, and parses
 * the answer with Moshi into Result.
 */
package com.telravia.mobile.data.webservice.graphql.query.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.sms.SmsTariff

/** The account's SMS prices. */
class SmsTariffQuery : QueryReflect<SmsTariffQuery.Result>(
    Result::class.java,
    Query(SubSelection.build { this += Field.Builder("smsTariff").build() }, 0),
) {
    // smsTariff is non-null, so a null answer makes parsing fail.
    @JsonClass(generateAdapter = true)
    class Result(val smsTariff: SmsTariff) : Queryable
}
