package com.telravia.mobile.model.customfield

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A custom field of the account. The nested sets are the projections the app queries.
 */
sealed class CustomField : Queryable, Parcelable {
    abstract val code: String
    abstract val name: String?

    /** A field with everything the edit screens need. */
    @Parcelize
    data class Set1(
        override val code: String,
        override val name: String?,
        val type: CustomFieldType,
        val entity: CustomFieldEntity?,
        val viewModeMobile: CustomFieldViewMode?,
        val displayArea: CustomFieldDisplayArea?,
        val required: Boolean,
        val active: Boolean?,
        val ordering: Int?,
        val dictionaryElements: List<CustomDictionaryElement>?,
    ) : CustomField()

    /** A field as value previews name it. */
    @Parcelize
    data class Set2(
        override val code: String,
        override val name: String?,
        val type: CustomFieldType,
        val active: Boolean?,
    ) : CustomField()
}
