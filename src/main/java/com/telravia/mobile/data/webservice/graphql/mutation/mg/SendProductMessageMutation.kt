/*
 * Builds the GraphQL mutation "sendProductMessage" with a "ProductMessageInput!" input and reads
 * the response into Result. The field is declared as the abstract MessageShort. A single QueryType
 * ties ProductMessageShort to the GraphQL type name "ProductMessage".
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.ProductMessageInput
import com.telravia.mobile.model.mg.chat.message.MessageShort
import com.telravia.mobile.model.mg.chat.message.ProductMessageShort
import com.squareup.moshi.JsonClass

class SendProductMessageMutation(input: ProductMessageInput) : MutationReflect<SendProductMessageMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().run {
            plusAssign(
                Field.Builder("sendProductMessage").run {
                    // The type string must match the schema's input type name, since it is sent as
                    // written.
                    input("ProductMessageInput!", input)
                    build()
                }
            )
            /**
             * The builder's collected fields and inline fragments become the root selection for
             * Query.
             */
            SubSelection(fields, inlineFragments)
        },
        1
    )
) {
    // Moshi generates this adapter. The annotation targets the backing field, which is where
    // field-level lookups see it.
    @JsonClass(generateAdapter = true)
    class Result(
        @field:QueryType(kClass = ProductMessageShort::class, name = "ProductMessage")
        val sendProductMessage: MessageShort
    ) : Queryable
}
