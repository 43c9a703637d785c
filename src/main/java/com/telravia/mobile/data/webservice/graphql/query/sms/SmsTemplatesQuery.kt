/*
 * Builds a GraphQL request for the smsTemplates connection and reads the reply into a Connection
 * of SmsTemplate. It passes the paging arguments and an optional template filter onto the field.
 * The filter is declared with the GraphQL type name SmsTemplateFilter, while the Kotlin value is
 * an SmsTemplateFilterDTO.
 */
package com.telravia.mobile.data.webservice.graphql.query.sms

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.sms.SmsTemplateFilterDTO
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.sms.SmsTemplate
import com.squareup.moshi.JsonClass

class SmsTemplatesQuery(
    after: String? = null,
    first: Int? = 0,
    last: Int? = null,
    filter: SmsTemplateFilterDTO? = null
) : QueryReflect<SmsTemplatesQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("smsTemplates").also { field ->
                field.after(after)
                field.first(first)
                field.last(last)
                field.filter("SmsTemplateFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // smsTemplates is nullable, so a reply without the connection still parses and callers must
    // handle null.
    @JsonClass(generateAdapter = true)
    class Result(val smsTemplates: Connection<SmsTemplate>?) : Queryable
}
