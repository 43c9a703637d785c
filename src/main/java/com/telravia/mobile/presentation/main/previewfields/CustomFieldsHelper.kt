/*
 * Turns the single stored value of one custom field into display text for a preview, using an em
 * dash when the list, the matching field or its value is absent. Booleans, dates, date-times and
 * selections are converted to readable text first, and every other type shows its raw value. The
 * result then goes through toDashIfBlank, which also receives whether the field is inactive.
 */
package com.telravia.mobile.presentation.main.previewfields

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.R
import com.telravia.mobile.model.customfield.CustomFieldType
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.main.previewfields.models.ListableField.ListableCustomField
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

fun getSpannedResult(
    customFields: List<CustomFieldWithSingleValue>?,
    disabledSpan: ForegroundColorSpan,
    field: ListableCustomField,
    context: Context
): Spanned {
    if (customFields == null) return SpannedString("\u2014")
    // Fields are matched by code, ignoring case. The first match wins, so any duplicates later in
    // the list are ignored.
    val customField = customFields.firstOrNull {
        val itemField = it.field
        itemField != null && itemField.code.equals(field.customField.code, ignoreCase = true)
    }
    if (customField == null) return SpannedString("\u2014")
    val value = customField.field
    if (customField.valueElement == null || value == null) return SpannedString("\u2014")

    val valueString = when (value.type) {
        // ServiceHelper.getBoolean interprets the raw value, which then becomes the localized yes
        // or no string.
        CustomFieldType.BOOL -> if (ServiceHelper.getBoolean(customField.valueElement!!.value)) context.getString(R.string.yes) else context.getString(R.string.no)
        CustomFieldType.DATE -> {
            val dateValue = customField.valueElement!!.value!!
            val date = try {
                // The value is parsed as an ISO local date. Text that does not parse gives null
                // instead of throwing, and that null reaches toDashIfBlank.
                LocalDate.parse(dateValue)
            } catch (e: DateTimeParseException) {
                null
            }
            date?.toDate1String()
        }
        CustomFieldType.DATE_TIME -> {
            val dateTimeValue = customField.valueElement!!.value!!
            val dateTime = try {
                OffsetDateTime.parse(dateTimeValue)
            } catch (e: DateTimeParseException) {
                null
            }
            // Shown in the device's current offset
            dateTime?.withOffsetSameInstant(OffsetDateTime.now().offset)?.toLocalDateTime()?.toDateTime1String()
        }
        // Dictionary entry names are joined with ", ", and a missing name becomes empty text. A
        // null dictionary list returns the dash immediately, so it skips the disabled styling.
        CustomFieldType.SELECT, CustomFieldType.SELECT_MULTI -> customField.dictionaryValue?.joinToString(", ") { val value = it; value.name.orEmpty() }
            ?: return SpannedString("\u2014")
        else -> customField.valueElement!!.value
    }

    // The field counts as inactive unless active is exactly true, so a null active flag also
    // counts as inactive.
    return valueString.toDashIfBlank(disabledSpan, value.active != true)
}
