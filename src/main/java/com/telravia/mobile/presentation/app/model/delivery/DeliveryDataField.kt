/*
 * Turns a delivery field's stored extra-data value into display text, choosing the rendering by
 * the value's subtype and, for simple values, by the field's type.
 */
package com.telravia.mobile.presentation.app.model.delivery

import com.telravia.mobile.R
import com.telravia.mobile.model.data.ExtraDataItem
import com.telravia.mobile.model.data.ExtraDataValue
import com.telravia.mobile.model.delivery.DeliveryDataField
import com.telravia.mobile.model.delivery.DeliveryDataFieldType
import com.telravia.mobile.presentation.App

fun DeliveryDataField.getTextValue(iSimpleItem: ExtraDataItem?): String? {
    // Choice values match the field's choices case-insensitively and their labels join with ", ".
    // For example, values ["RED"] against a choice with value "red" and label "Red" gives "Red".
    // No match, or null choices, gives null rather than an empty string.
    return when (val value = iSimpleItem?.value) {
        is ExtraDataValue.ExtraAutoCompleteValue -> value.label
        is ExtraDataValue.ExtraChoiceValue -> choices
            ?.filter { choice -> value.values.any { it.equals(choice.value, true) } }
            ?.map { choice -> choice.label }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(", ")
        is ExtraDataValue.ExtraSimpleValue -> if (type == DeliveryDataFieldType.TYPE_CHECKBOX)
            // A checkbox counts as checked only when its text equals "true", ignoring case. Any
            // other text shows the localized "no".
            if (value.text.equals("true", true)) App.APPLICATION.getString(R.string.yes) else App.APPLICATION.getString(
                R.string.no,
            )
        else
            value.text
        null -> null
    }
}
