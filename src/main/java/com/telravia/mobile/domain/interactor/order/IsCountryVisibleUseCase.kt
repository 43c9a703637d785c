package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.domain.repository.CountryRepository
import com.telravia.mobile.model.order.Order

/**
 * Whether an order shows its country: when the CRM knows more than one country, or when the
 * order's country is not the single one it knows.
 */
class IsCountryVisibleUseCase(
    private val countryRepository: CountryRepository,
) {
    fun execute(order: Order.Set1): Boolean {
        val countries = countryRepository.countries
        if (countries.size > 1) return true
        val country = order.country ?: return false
        return countries.none { it.isoCode == country }
    }
}
