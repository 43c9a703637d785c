/*
 * Maps Status.Set1 to and from a JSON object with keys id, active, code, group, name and ordering.
 * Four of them (id, active, code and name) are required and checked both for explicit null during
 * the loop and for absence after endObject; group and ordering are optional. group is decoded by
 * the StatusGroup.Set2 adapter, so a nested group keeps its colors but any statuses key inside it
 * is skipped.
 */
package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Status_Set1JsonAdapter(moshi: Moshi) : JsonAdapter<Status.Set1>() {
    /**
     * Order matters: selectName's result, 0 to 5, feeds the when below, so id is 0 and ordering is
     * 5.
     */
    private val options = JsonReader.Options
        .of("id", "active", "code", "group", "name", "ordering")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    /**
     * active has no default: a payload without it fails in missingProperty rather than becoming
     * false.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "active"
    )

    private val nullableSet2Adapter = moshi.adapter<StatusGroup.Set2?>(
        StatusGroup.Set2::class.java, emptySet(), "group"
    )

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "ordering"
    )

    override fun toJson(writer: JsonWriter, value_: Status.Set1?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("code")
        // code and name are written with the non-null adapter because fromJson requires them here,
        // unlike in the group types where they are nullable.
        stringAdapter.toJson(writer, value_.code)
        writer.name("group")
        nullableSet2Adapter.toJson(writer, value_.group)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ordering")
        nullableIntAdapter.toJson(writer, value_.ordering)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Status.Set1)"

    override fun fromJson(reader: JsonReader): Status.Set1 {
        var id: String? = null
        var active: Boolean? = null
        var code: String? = null
        var group: StatusGroup.Set2? = null
        var name: String? = null
        var ordering: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                1 -> active =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "active", "active", reader
                    )
                2 -> code =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code", reader
                    )
                // A null group and a missing group both leave group null. A present object must
                // itself meet the Set2 rules, with id and colors present.
                3 -> group = nullableSet2Adapter.fromJson(reader)
                4 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                5 -> ordering = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"id":"s1","active":true,"code":"new","name":"New","extra":[1]}, the result has
        // group and ordering null and extra skipped; leaving out "code" instead would throw
        // missingProperty here.
        return Status.Set1(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            active = active ?: throw Util.missingProperty("active", "active", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            group = group,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            ordering = ordering
        )
    }
}
