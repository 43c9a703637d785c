/*
 * Sends a duplicate-search filter and parses the list of matches. Each match pairs a customer with
 * the field types it matched on.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.DuplicateFilterDto
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.duplicate.DuplicateFieldType

/** The customers [filter] finds as duplicates, with the fields each matched by. */
class CustomerDuplicatesQuery(filter: DuplicateFilterDto) : QueryReflect<CustomerDuplicatesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The type name carries !, so the filter is a required input here, unlike the paged
         * queries whose filter type names have no !.
         */
        this += Field.Builder("customerDuplicates").apply { filter("DuplicateFilter!", filter) }.build()
    }, 0),
) {
    // A null list is allowed, so callers must handle it as well as an empty list.
    @JsonClass(generateAdapter = true)
    class Result(val customerDuplicates: List<DuplicateDto>?) : Queryable

    /** A duplicate as the CRM answers it. */
    @JsonClass(generateAdapter = true)
    class DuplicateDto(val fields: List<DuplicateFieldType>?, val customer: Customer.Set1) : Queryable
}
