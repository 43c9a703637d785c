package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.other.Country

/** The countries the CRM knows. */
interface CountryRepository {
    /** The stored countries; empty until loaded. */
    val countries: List<Country>

    /** Loads the countries from the CRM and stores them. */
    suspend fun refreshCountries()

    fun clearCountries()
}