/*
 * Builds a GraphQL mutation whose only field, sendMediaMessage, takes the given MediaMessageInput
 * as its input argument, typed MediaMessageInput!. MutationReflect parses the answer into Result.
 * Result names the three concrete message types the answer may hold, so the created message is
 * read as an ImageMessage, FileMessage or AudioMessage.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.MediaMessageInput
import com.telravia.mobile.model.mg.chat.message.AudioMessage
import com.telravia.mobile.model.mg.chat.message.FileMessage
import com.telravia.mobile.model.mg.chat.message.ImageMessage
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage

/**
 * Sends a message with uploaded files from a MediaMessageInput and reads back the created message as its own type.
 */
class SendMediaMessageMutation(input: MediaMessageInput) : MutationReflect<SendMediaMessageMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().run {
            plusAssign(
                Field.Builder("sendMediaMessage").run {
                    input("MediaMessageInput!", input)
                    build()
                }
            )
            /**
             * This is read from the builder after plusAssign, so the selection holds the
             * sendMediaMessage field.
             */
            SubSelection(fields, inlineFragments)
        },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(
        @field:QueryTypes(
            QueryType(ImageMessage::class, "ImageMessage"),
            QueryType(FileMessage::class, "FileMessage"),
            QueryType(AudioMessage::class, "AudioMessage"),
        )
        val sendMediaMessage: MediaPayloadMessage
    ) : Queryable
}
