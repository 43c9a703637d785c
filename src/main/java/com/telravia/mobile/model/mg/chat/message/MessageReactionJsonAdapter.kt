/*
 * Converts MessageReaction to and from JSON with Moshi, using field adapters built once in the
 * constructor. Reading matches each name against a fixed option list, fills local slots and then
 * builds the reaction. It throws if createdAt or reaction is missing or null. Writing always emits
 * all three fields in a fixed order, including userId when it is null.
 */
package com.telravia.mobile.model.mg.chat.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class MessageReactionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageReaction>() {
    /**
     * selectName returns positions in this list, so 0 means createdAt, 1 means reaction and 2
     * means userId. The branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdAt",
        "reaction",
        "userId",
    )

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter<LocalDateTime>(
            LocalDateTime::class.java,
            emptySet(),
            "createdAt",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "reaction",
        )

    /**
     * Uses the same String type as stringAdapter but is typed nullable. A JSON null for userId is
     * stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "userId",
        )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MessageReaction").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageReaction {
        var localDateTime: LocalDateTime? = null
        var string: String? = null
        var nullableString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once. A missing key is caught only after
                // the loop, by missingProperty.
                0 -> localDateTime = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                     "createdAt",
                    reader,
                )
                1 -> string = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reaction",
                     "reaction",
                    reader,
                )
                // Each branch just reassigns its slot, so if a key repeats, the last value wins.
                2 -> nullableString = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageReaction(
            createdAt = localDateTime ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            reaction = string ?: throw Util.missingProperty("reaction", "reaction", reader),
            userId = nullableString,
        )
    }

    /**
     * A null value throws rather than writing JSON null. Callers that need null must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: MessageReaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt")
        localDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("reaction")
        stringAdapter.toJson(writer, value.reaction)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
