/*
 * Keeps the raw creation date text from JSON and derives its local date once, when the object is
 * built.
 */
package com.telravia.mobile.model.system

import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

@JsonClass(generateAdapter = true)
data class SystemInfo(val creationDate: String) : Queryable{
    @field:Transient
    val creationLocalDate= try {
        // Text without a UTC offset fails to parse, so the derived local date becomes null instead
        // of throwing.
        OffsetDateTime.parse(creationDate)
    } catch (e: DateTimeParseException) {
        null
    }?.toLocalDate()
}
