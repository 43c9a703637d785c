/*
 * Converts AggregatedStatisticsQuery.Result to and from a JSON object with one required
 * aggregatedStatistics key. The nested value is handed to an AggregatedStatistics adapter obtained
 * from Moshi at construction. fromJson scans the keys into a nullable local and builds the Result
 * after the object ends, while toJson writes that single key back.
 */
package com.telravia.mobile.domain.webservice.graphql.query

import com.telravia.mobile.model.statistics.AggregatedStatistics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AggregatedStatisticsQuery_ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AggregatedStatisticsQuery.Result>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aggregatedStatistics")

    /**
     * Resolved once per adapter instance and shared by fromJson and toJson.
     */
    private val aggregatedStatisticsAdapter: JsonAdapter<AggregatedStatistics> =
            moshi.adapter(AggregatedStatistics::class.java, emptySet(),
            "aggregatedStatistics")

    public override fun fromJson(reader: JsonReader): AggregatedStatisticsQuery.Result {
        var aggregatedStatistics: AggregatedStatistics? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches aggregatedStatistics, and -1 means any other key, whose name and
            // value are both skipped.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, which keeps null from ever reaching the
                // non-null Result field.
                0 -> {
                    // aggregatedStatistics
                    aggregatedStatistics =
                            aggregatedStatisticsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("aggregatedStatistics", "aggregatedStatistics", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves the local null and throws missingProperty; if the key repeats, the
        // last value read wins.
        return AggregatedStatisticsQuery.Result(
                aggregatedStatistics = aggregatedStatistics ?: throw
                Util.missingProperty("aggregatedStatistics", "aggregatedStatistics", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AggregatedStatisticsQuery.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggregatedStatistics")
        aggregatedStatisticsAdapter.toJson(writer, value_.aggregatedStatistics)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(AggregatedStatisticsQuery.Result)"
}
