/*
 * Reads and writes StatusGroup.Set1 as a JSON object of six keys, passing nested values to other
 * Moshi adapters fetched once in the constructor: colors goes to the StatusGroupColors adapter and
 * statuses to a List<Status.Set2> adapter. fromJson gathers each key into a local, skips unknown
 * keys and builds the object after endObject. Only id and colors are required; code, name,
 * ordering and statuses may be null or absent.
 */
package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatusGroup_Set1JsonAdapter(moshi: Moshi) : JsonAdapter<StatusGroup.Set1>() {
    /**
     * Positions 0 to 5 are the numbers matched in fromJson's when, so this list and those branches
     * must change together.
     */
    private val options = JsonReader.Options.of(
        "id", "code", "colors", "name", "ordering", "statuses"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    /**
     * Also used for name, so both code and name accept JSON null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "code"
    )

    private val statusGroupColorsAdapter = moshi.adapter<StatusGroupColors>(
        StatusGroupColors::class.java, emptySet(), "colors"
    )

    /**
     * javaObjectType asks for the boxed Integer adapter rather than the primitive int one, which
     * is what lets ordering be null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "ordering"
    )

    /**
     * Types.newParameterizedType keeps the element type Status.Set2, so each list item is decoded
     * as that class rather than as a generic map.
     */
    private val nullableListOfSet2Adapter = moshi.adapter<List<Status.Set2>?>(
        Types.newParameterizedType(List::class.java, Status.Set2::class.java), emptySet(), "statuses"
    )

    override fun toJson(writer: JsonWriter, value_: StatusGroup.Set1?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("colors")
        statusGroupColorsAdapter.toJson(writer, value_.colors)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("ordering")
        nullableIntAdapter.toJson(writer, value_.ordering)
        writer.name("statuses")
        nullableListOfSet2Adapter.toJson(writer, value_.statuses)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatusGroup.Set1)"

    override fun fromJson(reader: JsonReader): StatusGroup.Set1 {
        var id: String? = null
        var code: String? = null
        var colors: StatusGroupColors? = null
        var name: String? = null
        var ordering: Int? = null
        var statuses: List<Status.Set2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                1 -> code = nullableStringAdapter.fromJson(reader)
                // A null colors object fails at once with unexpectedNull. An absent one fails only
                // after the loop, in missingProperty.
                2 -> colors =
                    statusGroupColorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "colors", "colors", reader
                    )
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> ordering = nullableIntAdapter.fromJson(reader)
                5 -> statuses = nullableListOfSet2Adapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"g1","colors":{...},"ordering":null}, the result has ordering, code, name and
        // statuses all null, because a missing optional key and a null one end the same.
        return StatusGroup.Set1(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            code = code,
            colors = colors ?: throw Util.missingProperty("colors", "colors", reader),
            name = name,
            ordering = ordering,
            statuses = statuses
        )
    }
}
