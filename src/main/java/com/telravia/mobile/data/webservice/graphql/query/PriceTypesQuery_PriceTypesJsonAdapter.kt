/*
 * Maps the priceTypes JSON array onto PriceTypesQuery.PriceTypes and back by wrapping or
 * unwrapping a list that a Moshi list adapter reads and writes.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.mobile.model.offer.PriceType

/** Reads the JSON list of priceTypes into [PriceTypesQuery.PriceTypes]; written back as the same list. */
class PriceTypesQuery_PriceTypesJsonAdapter(moshi: Moshi) : JsonAdapter<PriceTypesQuery.PriceTypes>() {
    /**
     * Elements are PriceType itself, not a Set1 projection as in the payment and status group
     * adapters.
     */
    private val listAdapter: JsonAdapter<List<PriceType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PriceType::class.java))

    /**
     * A null list from the adapter gives a null result.
     */
    override fun fromJson(reader: JsonReader): PriceTypesQuery.PriceTypes? =
        listAdapter.fromJson(reader)?.let { PriceTypesQuery.PriceTypes(PriceTypesQuery.Fragments(it)) }

    override fun toJson(writer: JsonWriter, value: PriceTypesQuery.PriceTypes?) {
        listAdapter.toJson(writer, value?.fragments?.priceTypeFields)
    }
}
