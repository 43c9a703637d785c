/*
 * Keeps the countries in memory, starting from the JSON list stored under KEY_COUNTRIES, or an
 * empty list when the read gives null. refreshCountries fetches them through referenceRepository,
 * stores them and then publishes them; clearCountries removes the stored copy and empties the
 * list.
 */
package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CountryRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.other.Country
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** The countries the CRM knows (one of its reference books), kept in the auth preferences. */
class CountryRepositoryImpl(
    private val referenceRepository: ReferenceRepository,
    authSharedPreferences: SharedPreferences,
    moshi: Moshi,
    logExceptionUseCase: LogExceptionUseCase,
) : CountryRepository {

    private val stored = StoredJson<List<Country>>(
        authSharedPreferences, KEY_COUNTRIES, moshi,
        Types.newParameterizedType(List::class.java, Country::class.java), logExceptionUseCase,
    )

    /**
     * Volatile, so a list set by refresh or clear on one thread is seen by readers on others; the
     * private setter leaves those two methods as the only writers.
     */
    @Volatile
    override var countries: List<Country> = stored.read().orEmpty()
        private set

    override suspend fun refreshCountries() {
        // If the fetch throws, neither the stored copy nor countries changes.
        val list = referenceRepository.countries()
        stored.write(list)
        countries = list
    }

    override fun clearCountries() {
        stored.clear()
        countries = emptyList()
    }

    private companion object {
        const val KEY_COUNTRIES = "KEY_COUNTRIES"
    }
}
