/*
 * Asks the CRM to render one chat message template and parses the rendered preview into Result.
 * Each id goes in as a named argument with its GraphQL type.
 */
package com.telravia.mobile.data.webservice.graphql.query.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.mg.template.MGMessageTemplatePreview

/** The chat message template [templateId] filled in for a customer and an order. */
class MgTemplatePreviewQuery(templateId: String, customerId: String?, orderId: String?) :
    QueryReflect<MgTemplatePreviewQuery.Result>(
        Result::class.java,
        Query(SubSelection.build {
            this += Field.Builder("mgMessageTemplatePreview").apply {
                // ID! is non-null, matching the Kotlin String, while the next two arguments use ID
                // because customerId and orderId may be null.
                argument("templateId", "ID!", templateId)
                argument("customerId", "ID", customerId)
                argument("orderId", "ID", orderId)
            }.build()
        }, 0),
    ) {
    // The preview is non-null, so a null answer makes parsing fail.
    @JsonClass(generateAdapter = true)
    class Result(val mgMessageTemplatePreview: MGMessageTemplatePreview) : Queryable
}
