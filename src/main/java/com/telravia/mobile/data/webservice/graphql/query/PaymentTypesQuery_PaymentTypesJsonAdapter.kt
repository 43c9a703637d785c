/*
 * Maps the paymentTypes JSON array onto PaymentTypesQuery.PaymentTypes and back. The one list
 * adapter, built from Moshi at construction, does all the work on the elements, while this class
 * only adds or strips the PaymentTypes and Fragments layers.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.mobile.model.order.payment.PaymentType

/** Reads the JSON list of paymentTypes into [PaymentTypesQuery.PaymentTypes]; written back as the same list. */
class PaymentTypesQuery_PaymentTypesJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentTypesQuery.PaymentTypes>() {
    private val listAdapter: JsonAdapter<List<PaymentType.Set1>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentType.Set1::class.java))

    override fun fromJson(reader: JsonReader): PaymentTypesQuery.PaymentTypes? =
        listAdapter.fromJson(reader)?.let { PaymentTypesQuery.PaymentTypes(PaymentTypesQuery.Fragments(it)) }

    override fun toJson(writer: JsonWriter, value: PaymentTypesQuery.PaymentTypes?) {
        // Through the safe calls, a null value reaches the list adapter as null.
        listAdapter.toJson(writer, value?.fragments?.paymentTypeFields)
    }
}
