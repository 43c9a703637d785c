/*
 * Builds a parseAddress query from three top-level arguments and reads the parsed address back as
 * a nullable OrderDeliveryAddress.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.order.OrderDeliveryAddress
import com.squareup.moshi.JsonClass

/**
 * The CRM's address service splitting the one-line [address] into its parts; [regionCode] and
 * [hint] narrow where it looks.
 */
class ParseAddressQuery(address: String, regionCode: String?, hint: String?) : QueryReflect<ParseAddressQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("parseAddress").also { field ->
                field.argument("address", "String!", address)
                // Nullable String in the schema, so regionCode may be null.
                field.argument("regionCode", "String", regionCode)
                // hint is nullable too; only address is declared required (String!).
                field.argument("hint", "String", hint)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // A null parseAddress reaches the caller as null rather than failing the parse, and the
    // property name must equal the selected field.
    @JsonClass(generateAdapter = true)
    class Result(val parseAddress: OrderDeliveryAddress?) : Queryable
}
