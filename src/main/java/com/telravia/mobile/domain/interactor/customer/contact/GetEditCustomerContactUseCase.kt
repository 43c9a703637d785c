package com.telravia.mobile.domain.interactor.customer.contact

import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.ReferenceRepository

/** Loads a corporate customer's contact for editing, with the customer a new contact starts from. */
class GetEditCustomerContactUseCase(
    val customerRepository: CustomerRepository,
    val referenceRepository: ReferenceRepository,
)
