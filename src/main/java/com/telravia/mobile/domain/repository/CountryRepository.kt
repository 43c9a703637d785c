package com.telravia.mobile.domain.repository

/** The countries the CRM knows. */
interface CountryRepository {
    fun clearCountries()
}