/*
 * Sends a deleteMessage mutation for one message id and decodes the returned message, which may be
 * any of several concrete message kinds. The query built here carries only the field and its id
 * argument. The possible kinds are declared by an annotation on the Result property, and the
 * Result class is handed to the base constructor.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.mg.chat.message.AudioMessage
import com.telravia.mobile.model.mg.chat.message.CommandMessage
import com.telravia.mobile.model.mg.chat.message.FileMessage
import com.telravia.mobile.model.mg.chat.message.ImageMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.SystemMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.squareup.moshi.JsonClass

class DeleteMessageMutation(id: String) :
    MutationReflect<DeleteMessageMutation.Result>(
        DeleteMessageMutation.Result::class.java,
        Query(
            run {
                val builder = SubSelection.Builder()
                val field = Field.Builder("deleteMessage")
                /**
                 * The id is sent as a plain argument of GraphQL type ID!.
                 */
                field.argument("id", "ID!", id)
                builder.plusAssign(field.build())
                SubSelection(builder.fields, builder.inlineFragments)
            },
            1
        )
    ) {

    @JsonClass(generateAdapter = true)
    class Result(
        @QueryTypes(
            value = [
                QueryType(
                    kClass = TextMessage::class,
                    name = "TextMessage"
                ),
                QueryType(
                    kClass = AudioMessage::class,
                    name = "AudioMessage"
                ),
                QueryType(
                    kClass = SystemMessage::class,
                    name = "SystemMessage"
                ),
                QueryType(
                    kClass = ProductMessage::class,
                    name = "ProductMessage"
                ),
                QueryType(
                    kClass = OrderMessage::class,
                    name = "OrderMessage"
                ),
                QueryType(
                    kClass = CommandMessage::class,
                    name = "CommandMessage"
                ),
                QueryType(
                    kClass = FileMessage::class,
                    name = "FileMessage"
                ),
                QueryType(
                    kClass = ImageMessage::class,
                    name = "ImageMessage"
                )
            ]
        )
        val deleteMessage: Message
    ) : Queryable
}
