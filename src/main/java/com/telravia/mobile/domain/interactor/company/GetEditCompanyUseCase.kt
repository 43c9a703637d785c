package com.telravia.mobile.domain.interactor.company

import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.filter.CustomFieldListFilter
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/**
 * The company the edit screen works on: the stored company [companyId] of the corporate customer,
 * or a new one for it (its main company when [isCreatingFirst]). Every active company custom field
 * is present in the result, those the company has no value for with none.
 */
class GetEditCompanyUseCase(
    private val customerRepository: CustomerRepository,
    private val referenceRepository: ReferenceRepository,
) {
    fun execute(companyId: String?, customerCorporateId: String, isCreatingFirst: Boolean): Single<Company.Set1> = rxSingle {
        val company = if (companyId != null) {
            customerRepository.customerCorporateCompanies(customerCorporateId, COMPANIES_LIMIT).node.orEmpty()
                .filterIsInstance<Company.Set1>()
                .firstOrNull { it.id == companyId }
                ?: throw NoSuchElementException("No company $companyId of $customerCorporateId")
        } else {
            Company.Set1(customerCorporate = CustomerCorporate.Id(customerCorporateId), isMain = isCreatingFirst)
        }
        val fields = referenceRepository.customFields(CustomFieldListFilter(entity = CustomFieldEntity.COMPANY)).await()
        val values = company.customFields.orEmpty()
        val codes = values.mapTo(HashSet()) { it.code }
        company.customFields = values + fields.filter { it.active != false && it.code !in codes }
            .map { CustomFieldWithSingleValue(it, null as String?) }
        company
    }

    private companion object {
        // A corporate customer's companies come in one page of at most this many
        const val COMPANIES_LIMIT = 100
    }
}
