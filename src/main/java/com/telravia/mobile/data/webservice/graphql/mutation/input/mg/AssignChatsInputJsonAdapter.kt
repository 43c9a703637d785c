/*
 * Moshi adapter that converts AssignChatsInput to and from a JSON object with four keys. When
 * reading, assignCustomer and userID must be present and non-null. chatsFilter and ids may be null
 * or absent, and then stay null. Each field type has its own delegate adapter, and all of them are
 * obtained once from the Moshi instance in the constructor.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.telravia.mobile.data.webservice.graphql.query.input.filter.mg.ChatsBatchFilterDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssignChatsInputJsonAdapter(moshi: Moshi) : JsonAdapter<AssignChatsInput>() {
    /**
     * A key's index in this list is the branch number used in fromJson: 0 is assignCustomer, 1
     * chatsFilter, 2 ids and 3 userID.
     */
    private val options: Options =
        Options.of("assignCustomer", "chatsFilter", "ids", "userID")

    /**
     * Asks Moshi for the primitive boolean adapter; javaPrimitiveType is non-null for Boolean, so
     * the !! holds.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "assignCustomer"
    )

    private val nullableChatsBatchFilterDtoAdapter: JsonAdapter<ChatsBatchFilterDto?> =
        moshi.adapter<ChatsBatchFilterDto?>(
            ChatsBatchFilterDto::class.java,
            emptySet(), "chatsFilter"
        )

    /**
     * The type is described as MutableList<String>, which reads a JSON array of strings into a
     * List<String>.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(), "ids"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "userID"
    )

    override fun toJson(writer: JsonWriter, value_: AssignChatsInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("assignCustomer")
        booleanAdapter.toJson(writer, value_.assignCustomer)
        writer.name("chatsFilter")
        // For a null chatsFilter or ids, the name is followed by a JSON null. Whether that pair
        // appears in the output depends on the writer's serializeNulls setting.
        nullableChatsBatchFilterDtoAdapter.toJson(writer, value_.chatsFilter)
        writer.name("ids")
        nullableListOfStringAdapter.toJson(writer, value_.ids)
        writer.name("userID")
        stringAdapter.toJson(writer, value_.userID)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssignChatsInput)"
    override fun fromJson(reader: JsonReader): AssignChatsInput {
        var assignCustomer: Boolean? = null
        var chatsFilter: ChatsBatchFilterDto? = null
        var ids: List<String>? = null
        var userID: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the boolean is an error; it is not read as false.
                0 -> assignCustomer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "assignCustomer", "assignCustomer", reader
                )

                // The nullable fields take null directly, so an explicit null and an absent key
                // both end as null.
                1 -> chatsFilter = nullableChatsBatchFilterDtoAdapter.fromJson(reader)

                2 -> ids = nullableListOfStringAdapter.fromJson(reader)

                3 -> userID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userID", "userID", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two required fields are checked here; for example, an object with just
        // assignCustomer true and userID u1 yields an input whose chatsFilter and ids are null.
        return AssignChatsInput(
            assignCustomer = assignCustomer ?: throw Util.missingProperty(
                "assignCustomer",
                "assignCustomer",
                reader
            ),
            chatsFilter = chatsFilter,
            ids = ids,
            userID = userID ?: throw Util.missingProperty("userID", "userID", reader)
        )
    }
}
