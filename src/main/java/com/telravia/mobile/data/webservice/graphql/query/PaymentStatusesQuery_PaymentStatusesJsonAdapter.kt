/*
 * Converts between the JSON array the paymentStatuses field returns and its wrapper. Reading
 * decodes the array with a Moshi list adapter of PaymentStatus.Set1 and nests it in Fragments.
 * Writing takes the same list back out for that adapter.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.mobile.model.order.payment.PaymentStatus

/** Reads the JSON list of paymentStatuses into [PaymentStatusesQuery.PaymentStatuses]; written back as the same list. */
class PaymentStatusesQuery_PaymentStatusesJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStatusesQuery.PaymentStatuses>() {
    private val listAdapter: JsonAdapter<List<PaymentStatus.Set1>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentStatus.Set1::class.java))

    /**
     * A null from the list adapter yields null, not a wrapper with no list.
     */
    override fun fromJson(reader: JsonReader): PaymentStatusesQuery.PaymentStatuses? =
        listAdapter.fromJson(reader)?.let { PaymentStatusesQuery.PaymentStatuses(PaymentStatusesQuery.Fragments(it)) }

    override fun toJson(writer: JsonWriter, value: PaymentStatusesQuery.PaymentStatuses?) {
        listAdapter.toJson(writer, value?.fragments?.paymentStatusFields)
    }
}
