package com.telravia.mobile.data.webservice.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Reads the back ends' date-times into the device's local time: an ISO date-time with an offset
 * is moved to the device's zone; one without an offset ("2024-05-01T10:00:00" or
 * "2024-05-01 10:00:00") is taken as local already. Writes ISO local date-times.
 */
object LocalDateTimeAdapter {

    private val SPACED: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    @FromJson
    fun fromJson(value: String): LocalDateTime = try {
        OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    } catch (e: DateTimeParseException) {
        if (value.contains('T')) LocalDateTime.parse(value) else LocalDateTime.parse(value, SPACED)
    }

    @ToJson
    fun toJson(value: LocalDateTime): String = value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
