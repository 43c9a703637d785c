package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.CountriesQuery
import com.telravia.mobile.data.webservice.graphql.query.CustomFieldsQuery
import com.telravia.mobile.data.webservice.graphql.query.StoresQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.CustomFieldListFilterDto
import com.telravia.mobile.data.webservice.graphql.query.input.filter.StoreFilterDto
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.model.filter.ReferencesActiveFilter
import com.telravia.mobile.model.filter.StoreFilter
import com.telravia.mobile.model.other.Country
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow

class ReferenceRepositoryImpl(

    val appServiceProvider: AppServiceProvider,
    val customFieldsDictionaryPagingSourceFactory: CustomFieldsDictionaryPagingSource.Factory

) : ReferenceRepository {

    /**
     * Last sites list loaded through sites(). It stays null until the first sites response, and
     * each later response replaces it.
     */
    val lastActiveSites = MutableStateFlow<List<*>?>(null)

    override fun customFields(filter: CustomFieldListFilter?) = Single
        .defer {
            appServiceProvider.get().customFields(CustomFieldsQuery(filter?.let(::CustomFieldListFilterDto))).map {
                // A missing list is emitted as empty, so callers never receive null.
                it.customFields ?: emptyList()
            }
        }
        .subscribeOn(Schedulers.io())

    override fun stores(filter: StoreFilter?) = Single
        .defer {
            appServiceProvider.get().stores(StoresQuery(filter?.let(::StoreFilterDto))).map {
                // A missing list is emitted as empty, as with custom fields.
                it.stores ?: emptyList()
            }
        }
        .subscribeOn(Schedulers.io())

    /**
     * ReferencesCallable with classId 1 runs the sites query, which also updates lastActiveSites.
     */
    override fun sites(filter: ReferencesActiveFilter?) = Single
        .defer(ReferencesCallable(filter, this, 1))
        .subscribeOn(Schedulers.io())

    /**
     * The service result is passed through unchanged. Only the call itself is delayed until
     * subscription and moved to io.
     */
    override fun parseAddress(address: String, regionCode: String?, hint: String?) = Single
        .defer {
            appServiceProvider.get().parseAddress(address, regionCode, hint)
        }
        .subscribeOn(Schedulers.io())

    override suspend fun countries(): List<Country> = appServiceProvider.get().countries(CountriesQuery()).countries
}
