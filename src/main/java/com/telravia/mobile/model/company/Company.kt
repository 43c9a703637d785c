package com.telravia.mobile.model.company

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.HasCustomFields
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customfield.CustomFieldValueElement
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.other.Contragent
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * A company of a corporate customer. The nested sets are the projections the app queries.
 */
sealed class Company : Queryable, Parcelable {

    /** The whole company, as its edit screen edits it. A company not saved yet has no id. */
    @Parcelize
    data class Set1(
        var id: String? = null,
        var active: Boolean? = null,
        var address: CustomerAddress? = null,
        var brand: String? = null,
        var contragent: Contragent? = null,
        var customFields: Set<CustomFieldWithSingleValue>? = null,
        var customerCorporate: CustomerCorporate.Id? = null,
        var isMain: Boolean = false,
        var name: String? = null,
        var site: String? = null,
    ) : Company(), HasCustomFields {

        fun isLocallyCreated(): Boolean = id == null

        override fun getCustomField(code: String): CustomFieldWithSingleValue? =
            customFields?.firstOrNull { it.code == code }

        override fun setCustomFieldValue(code: String?, value: String?) {
            val current = code?.let(::getCustomField) ?: return
            customFields = customFields.orEmpty().filter { it.code != code }.toSet() +
                current.copy(valueElement = value?.let { CustomFieldValueElement.Scalar(it) })
        }

        override fun clearCustomFieldValue(code: String) {
            customFields = customFields?.map { if (it.code == code) it.copy(valueElement = null) else it }?.toSet()
        }

        /** A copy whose edits never reach this company. */
        fun clone(): Set1 = copy(
            address = address?.copy(),
            contragent = contragent?.copy(),
            customFields = customFields?.map { it.copy() }?.toSet(),
        )
    }

    /** A company as the corporate customer's card lists it. */
    @Parcelize
    data class Set2(
        val id: String,
        val contragent: Contragent?,
        val createdAt: LocalDateTime?,
        val customerCorporate: CustomerCorporate.Set4?,
        val isMain: Boolean,
        val name: String?,
    ) : Company() {
        /** The company by id and name. */
        fun toCompanyIdName(): Set3 = Set3(id, name)
    }

    /** A company by name. */
    @Parcelize
    data class Set3(
        val id: String,
        val name: String?,
    ) : Company()
}
