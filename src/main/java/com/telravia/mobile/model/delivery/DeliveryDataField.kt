package com.telravia.mobile.model.delivery

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * An extra field a delivery service asks for in an order: its [code], [label], how it is
 * entered ([type]) and, for a choice field, the [choices].
 */
@Parcelize
data class DeliveryDataField(
    val code: String?,
    val label: String?,
    val type: DeliveryDataFieldType?,
    val isRequired: Boolean = false,
    val isEditable: Boolean = true,
    val isVisible: Boolean = true,
    val isMultiple: Boolean = false,
    val choices: List<Choice>? = null,
) : Queryable, Parcelable {

    /** The code, or an empty one for a field without a code (such a field has no stored value). */
    val nonNullCode: String get() = code.orEmpty()

    /** One option of a choice field. */
    @Parcelize
    data class Choice(
        val value: String?,
        val label: String?,
    ) : Queryable, Parcelable
}
