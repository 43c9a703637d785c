/*
 * Maps the statusGroups JSON array onto StatusGroupsQuery.StatusGroups and back. fromJson nests
 * the decoded list of StatusGroup.Set1 in Fragments, and toJson pulls statusGroupFields out again
 * for the same list adapter.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.mobile.model.order.StatusGroup

/** Reads the JSON list of statusGroups into [StatusGroupsQuery.StatusGroups]; written back as the same list. */
class StatusGroupsQuery_StatusGroupsJsonAdapter(moshi: Moshi) : JsonAdapter<StatusGroupsQuery.StatusGroups>() {
    private val listAdapter: JsonAdapter<List<StatusGroup.Set1>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatusGroup.Set1::class.java))

    /**
     * When the list adapter returns null, no StatusGroups is built and null is returned.
     */
    override fun fromJson(reader: JsonReader): StatusGroupsQuery.StatusGroups? =
        listAdapter.fromJson(reader)?.let { StatusGroupsQuery.StatusGroups(StatusGroupsQuery.Fragments(it)) }

    override fun toJson(writer: JsonWriter, value: StatusGroupsQuery.StatusGroups?) {
        // A null value passes null to the list adapter.
        listAdapter.toJson(writer, value?.fragments?.statusGroupFields)
    }
}
