/*
 * Builds the GraphQL mutation "sendOrderMessage" with an "OrderMessageInput!" input and reads the
 * response into Result. Here a single QueryType, not a QueryTypes list, ties OrderMessageShort to
 * the GraphQL type name "OrderMessage" for the field declared as MessageShort.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.OrderMessageInput
import com.telravia.mobile.model.mg.chat.message.MessageShort
import com.telravia.mobile.model.mg.chat.message.OrderMessageShort
import com.squareup.moshi.JsonClass

class SendOrderMessageMutation(input: OrderMessageInput) : MutationReflect<SendOrderMessageMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().run {
            plusAssign(
                Field.Builder("sendOrderMessage").run {
                    input("OrderMessageInput!", input)
                    build()
                }
            )
            /**
             * The collected fields and fragments become the root selection handed to Query.
             */
            SubSelection(fields, inlineFragments)
        },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(
        @field:QueryType(kClass = OrderMessageShort::class, name = "OrderMessage")
        val sendOrderMessage: MessageShort
    ) : Queryable
}
