package com.telravia.mobile.model.customer.contact

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.customer.Customer
import kotlinx.parcelize.Parcelize

/**
 * A contact person of a corporate customer. The nested sets are the projections the app queries.
 */
sealed class CustomerContact : Queryable, Parcelable {

    /** A contact as its edit screen edits it; one not saved yet has no id. */
    @Parcelize
    data class Set1(
        var id: String? = null,
        var customer: Customer.Set1? = null,
        var isMain: Boolean = false,
        var companies: List<Company.Set3>? = null,
        var addedCompanies: MutableList<Company.Set3> = mutableListOf(),
    ) : CustomerContact() {

        val isLocallyCreated: Boolean get() = id == null

        /** The ids of the companies just added to the contact. */
        val addedCompaniesIds: List<String> get() = addedCompanies.map { it.id }

        /** Adds [company] to the companies just added, unless it is there already. */
        fun addCompany(company: Company.Set3) {
            if (addedCompanies.none { it.id == company.id }) addedCompanies.add(company)
        }

        /** Removes [company] from the contact's companies and from those just added. */
        fun deleteCompany(company: Company.Set3) {
            companies = companies?.filter { it.id != company.id }
            addedCompanies.removeAll { it.id == company.id }
        }
    }

    /** A contact as the corporate customer's card lists it. */
    @Parcelize
    data class Set2(
        val id: String,
        val customer: Customer.Set1?,
        val isMain: Boolean,
    ) : CustomerContact()
}
