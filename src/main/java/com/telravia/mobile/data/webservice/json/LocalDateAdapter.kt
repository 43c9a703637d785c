package com.telravia.mobile.data.webservice.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

/**
 * Reads the back ends' dates: an ISO date ("2024-05-01"), or the date part of a date-time the
 * back end sends in its place ("2024-05-01T00:00:00+03:00" is 1 May). Writes ISO dates.
 */
object LocalDateAdapter {

    @FromJson
    fun fromJson(value: String): LocalDate = try {
        LocalDate.parse(value)
    } catch (e: DateTimeParseException) {
        OffsetDateTime.parse(value).toLocalDate()
    }

    @ToJson
    fun toJson(value: LocalDate): String = value.toString()
}
