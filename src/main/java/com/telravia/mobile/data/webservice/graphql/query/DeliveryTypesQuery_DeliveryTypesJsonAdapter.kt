/*
 * A Moshi adapter that maps a plain JSON array onto the nested DeliveryTypes and Fragments wrapper
 * and back, delegating each element to an adapter for DeliveryType.Set1.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.mobile.model.order.delivery.DeliveryType

/** Reads the JSON list of deliveryTypes into [DeliveryTypesQuery.DeliveryTypes]; written back as the same list. */
class DeliveryTypesQuery_DeliveryTypesJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryTypesQuery.DeliveryTypes>() {
    /**
     * Built once per adapter from the Moshi instance, for the parameterized type
     * List<DeliveryType.Set1>.
     */
    private val listAdapter: JsonAdapter<List<DeliveryType.Set1>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryType.Set1::class.java))

    /**
     * A JSON null gives null, and an array of two entries gives DeliveryTypes holding Fragments
     * holding that two-element list.
     */
    override fun fromJson(reader: JsonReader): DeliveryTypesQuery.DeliveryTypes? =
        listAdapter.fromJson(reader)?.let { DeliveryTypesQuery.DeliveryTypes(DeliveryTypesQuery.Fragments(it)) }

    override fun toJson(writer: JsonWriter, value: DeliveryTypesQuery.DeliveryTypes?) {
        // A null value writes null.
        listAdapter.toJson(writer, value?.fragments?.deliveryTypeFields)
    }
}
