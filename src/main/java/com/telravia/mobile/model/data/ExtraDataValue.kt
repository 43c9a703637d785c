package com.telravia.mobile.model.data

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The value of an extra field of a delivery service: plain text, the chosen values of a choice
 * field, or an item picked from the service's autocomplete.
 */
sealed class ExtraDataValue : Queryable, Parcelable {

    @Parcelize
    data class ExtraSimpleValue(val text: String?) : ExtraDataValue() {
        override fun toString(): String = text.orEmpty()
    }

    @Parcelize
    data class ExtraChoiceValue(val values: List<String>) : ExtraDataValue() {
        override fun toString(): String = values.joinToString(", ")
    }

    @Parcelize
    data class ExtraAutoCompleteValue(val value: String?, val label: String?) : ExtraDataValue() {
        override fun toString(): String = label ?: value.orEmpty()
    }
}
