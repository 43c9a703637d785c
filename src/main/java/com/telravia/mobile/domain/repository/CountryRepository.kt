package com.telravia.mobile.domain.repository

/** The countries the CRM knows. */
interface CountryRepository {
    /** Loads the countries from the CRM and stores them. */
    suspend fun refreshCountries()

    fun clearCountries()
}