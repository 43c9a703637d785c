package com.telravia.mobile.data.webservice.graphql.query.customer

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.mg.customer.MgCustomer

/** The chat customer [id] as the CRM knows it: its pinned CRM customer and the allowed actions. */
class MgCustomerQuery(id: String) : QueryReflect<MgCustomerQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("mgCustomer").apply { argument("id", "ID!", id) }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val mgCustomer: MgCustomer.Set1?) : Queryable
}
