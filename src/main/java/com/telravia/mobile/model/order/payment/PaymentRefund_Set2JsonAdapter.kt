/*
 * Converts PaymentRefund.Set2 to and from a JSON object with six keys, handing each value to an
 * adapter that Moshi supplies when this adapter is built. fromJson accepts keys in any order and
 * skips unknown ones. It collects values into local nullables and only then builds the object, so
 * a missing or null required field fails. Only comment may be null or absent. toJson writes the
 * six names in a fixed order, which reading does not depend on.
 */
package com.telravia.mobile.model.order.payment

import com.telravia.mobile.model.other.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * ```kotlin
 * @JsonClass(generateAdapter = true)
 * data class Set2(
 *   val id: String,
 *   val comment: String?,
 *   val createdAt: LocalDateTime,
 *   val invoice: PaymentInvoice.Set2,
 *   val status: PaymentRefundStatus,
 *   val sum: Money,
 * ) : Queryable, Parcelable
 * ```
 *
 */
class PaymentRefund_Set2JsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRefund.Set2>() {
    /**
     * The index of each name here is what selectName returns, and fromJson's when branches match
     * those indices (0 is id, 5 is sum). Reordering this list without the branches would assign
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "comment",
        "createdAt",
        "invoice",
        "status",
        "sum",
    )

    /**
     * The last argument is the property name Moshi uses when reporting errors from this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * This is the same String type as stringAdapter. The two differ only in how fromJson treats
     * null: comment keeps it, while id throws.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "comment")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "createdAt")

    private val set2Adapter: JsonAdapter<PaymentInvoice.Set2> =
        moshi.adapter<PaymentInvoice.Set2>(PaymentInvoice.Set2::class.java, emptySet(), "invoice")

    private val paymentRefundStatusAdapter: JsonAdapter<PaymentRefundStatus> =
        moshi.adapter<PaymentRefundStatus>(PaymentRefundStatus::class.java, emptySet(), "status")

    private val moneyAdapter: JsonAdapter<Money> =
        moshi.adapter<Money>(Money::class.java, emptySet(), "sum")

    /**
     * A null top-level value is rejected rather than written as JSON null. Every non-null refund
     * produces all six names.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentRefund.Set2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("createdAt")
        localDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("invoice")
        set2Adapter.toJson(writer, value_.invoice)
        writer.name("status")
        paymentRefundStatusAdapter.toJson(writer, value_.status)
        writer.name("sum")
        moneyAdapter.toJson(writer, value_.sum)
        writer.endObject()
    }

    /**
     * The 40 is only the initial buffer capacity.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PaymentRefund.Set2").append(')')
    }

    /**
     * Each local starts as null, so after the loop a null required value means the key never
     * appeared, or only comment was null.
     */
    override fun fromJson(reader: JsonReader): PaymentRefund.Set2 {
        var id: String? = null
        var comment: String? = null
        var createdAt: LocalDateTime? = null
        var invoice: PaymentInvoice.Set2? = null
        var status: PaymentRefundStatus? = null
        var sum: Money? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull. This is
                // separate from the missingProperty error raised after the loop when the key is
                // absent. A repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // A null or missing comment both end up as null, with no error.
                1 -> comment = nullableStringAdapter.fromJson(reader)

                2 -> createdAt = localDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)

                3 -> invoice = set2Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("invoice", "invoice", reader)

                4 -> status = paymentRefundStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                5 -> sum = moneyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sum", "sum", reader)

                -1 -> {
                    // For an unknown key, both the name and its value are skipped so the reader
                    // stays on the next name. For example, "extra":5 is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so the first absent field among id, createdAt,
        // invoice, status and sum is the one reported. For example, a body holding every key
        // except sum reaches this point and throws missingProperty for sum.
        return PaymentRefund.Set2(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            comment = comment,
            createdAt = createdAt
                ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            invoice = invoice
                ?: throw Util.missingProperty("invoice", "invoice", reader),
            status = status
                ?: throw Util.missingProperty("status", "status", reader),
            sum = sum
                ?: throw Util.missingProperty("sum", "sum", reader)
        )
    }
}
