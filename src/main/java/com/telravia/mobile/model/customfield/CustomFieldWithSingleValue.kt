package com.telravia.mobile.model.customfield

import android.os.Parcelable
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * The value of one custom field of an entity, with the [field] it is a value of. Dates are kept as
 * the server stores them: ISO local dates, and date-times with the device's offset. Values sort by
 * their field's ordering, fields without one last.
 */
@Parcelize
data class CustomFieldWithSingleValue(
    override val code: String,
    // The CRM's value element is a union of these three kinds, told apart by __typename.
    @field:QueryTypes(
        QueryType(CustomFieldValueElement.Scalar::class, "CustomFieldValueElementScalar"),
        QueryType(CustomFieldValueElement.DictionaryElement::class, "CustomFieldValueElementDictionaryElement"),
        QueryType(CustomFieldValueElement.DictionaryElementList::class, "CustomFieldValueElementDictionaryElementList"),
    )
    var valueElement: CustomFieldValueElement?,
    val field: CustomField.Set1,
) : CustomFieldValue, Queryable, Parcelable, Comparable<CustomFieldWithSingleValue> {

    override fun compareTo(other: CustomFieldWithSingleValue): Int =
        (field.ordering ?: Int.MAX_VALUE).compareTo(other.field.ordering ?: Int.MAX_VALUE)

    constructor(field: CustomField.Set1, value: String?) :
        this(field.code, value?.let { CustomFieldValueElement.Scalar(it) }, field)

    @IgnoredOnParcel
    override val value: String? get() = valueElement?.value

    @IgnoredOnParcel
    override val dictionaryValue: List<CustomDictionaryElement>? get() = valueElement?.dictionaryValues

    /** The chosen element of a dictionary field; for a list, its first. */
    @IgnoredOnParcel
    val dictionaryElement: CustomDictionaryElement? get() = dictionaryValue?.firstOrNull()

    @IgnoredOnParcel
    override val isMultiselectEnabled: Boolean
        get() = valueElement is CustomFieldValueElement.DictionaryElementList

    /** The value as a date; null when it is not one. */
    @IgnoredOnParcel
    var localDate: LocalDate?
        get() = value?.let {
            try {
                LocalDate.parse(it)
            } catch (_: DateTimeParseException) {
                null
            }
        }
        set(date) {
            valueElement = date?.let { CustomFieldValueElement.Scalar(it.format(DateTimeFormatter.ISO_LOCAL_DATE)) }
        }

    /** The value as a date-time at the device's current offset; null when it is not one. */
    @IgnoredOnParcel
    var localDateTime: LocalDateTime?
        get() = value?.let {
            try {
                OffsetDateTime.parse(it).withOffsetSameInstant(OffsetDateTime.now().offset).toLocalDateTime()
            } catch (_: DateTimeParseException) {
                null
            }
        }
        set(dateTime) {
            valueElement = dateTime?.let {
                CustomFieldValueElement.Scalar(
                    it.atOffset(OffsetDateTime.now().offset).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                )
            }
        }
}
