/*
 * Serves the CRM's reference lists, such as sites, stores, custom fields, payment, delivery and
 * price types, statuses, couriers and countries, and the paging sources built on them. Rx methods
 * defer the service call to subscription and run it on the io scheduler. The six lists keyed by a
 * ReferencesActiveFilter go through ReferencesCallable, which picks a query by a numeric classId
 * and returns an untyped Single that each method casts back to its element type. Suspend methods
 * call the service directly, and the site and store paging sources await those Rx calls and answer
 * with one page.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.model.offer.PriceType

import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.CountriesQuery
import com.telravia.mobile.data.webservice.graphql.query.CustomFieldsQuery
import com.telravia.mobile.data.webservice.graphql.query.StoresQuery
import com.telravia.mobile.data.webservice.graphql.query.AvailableOfferPricesQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.AvailableOfferPricesFilterDto
import com.telravia.mobile.model.filter.AvailableOfferPricesFilter
import com.telravia.mobile.model.offer.OfferPrice
import com.telravia.mobile.data.webservice.graphql.query.input.filter.CustomFieldListFilterDto
import com.telravia.mobile.data.webservice.graphql.query.input.filter.StoreFilterDto
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.model.filter.ReferencesActiveFilter
import com.telravia.mobile.model.filter.StoreFilter
import com.telravia.mobile.model.other.Country
import com.telravia.mobile.data.webservice.graphql.query.AutoPaymentErrorsQuery
import com.telravia.mobile.model.customfield.CustomDictionaryElement
import com.telravia.mobile.model.order.StatusGroup
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.order.payment.PaymentType
import com.telravia.mobile.model.store.Store
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.model.order.delivery.DeliveryType
import io.reactivex.Single
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.await
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow

class ReferenceRepositoryImpl(

    val appServiceProvider: AppServiceProvider,
    val customFieldsDictionaryPagingSourceFactory: CustomFieldsDictionaryPagingSource.Factory

) : ReferenceRepository {

    /**
     * Holds the latest list returned by any sites request, whatever its filter;
     * ReferencesCallable's classId 1 branch writes it when the response arrives. It stays null
     * until the first such request succeeds, and its element type is left open.
     */
    val lastActiveSites = MutableStateFlow<List<*>?>(null)

    override fun customFields(filter: CustomFieldListFilter?) = Single
        .defer {
            // A null filter is sent as a null DTO, and a null customFields list becomes empty.
            appServiceProvider.get().customFields(CustomFieldsQuery(filter?.let(::CustomFieldListFilterDto))).map {
                it.customFields ?: emptyList()
            }
        }
        .subscribeOn(Schedulers.io())

    /** The prices the offer of [filter] may be sold at in its order; a missing list is empty. */
    fun availableOfferPrices(filter: AvailableOfferPricesFilter): Single<List<OfferPrice>> =
        appServiceProvider.get().availableOfferPrices(AvailableOfferPricesQuery(AvailableOfferPricesFilterDto(filter)))
            .map { it.availableOfferPrices ?: emptyList() }

    override fun stores(filter: StoreFilter?) = Single
        .defer {
            // Same shape as customFields: the call is deferred to subscription and a null list is
            // mapped to empty.
            appServiceProvider.get().stores(StoresQuery(filter?.let(::StoreFilterDto))).map {
                it.stores ?: emptyList()
            }
        }
        .subscribeOn(Schedulers.io())

    /**
     * classId 1 selects the sites query, which also records its result in lastActiveSites.
     */
    override fun sites(filter: ReferencesActiveFilter?) = Single
        .defer(ReferencesCallable(filter, this, 1) as Callable<Single<List<Site>>>)
        .subscribeOn(Schedulers.io())

    /** ReferencesCallable with classId 0 runs the payment types query. */
    @Suppress("UNCHECKED_CAST")
    override fun paymentTypes(filter: ReferencesActiveFilter?): Single<List<PaymentType.Set1>> = Single
        .defer(ReferencesCallable(filter, this, 0) as Callable<Single<List<PaymentType.Set1>>>)
        .subscribeOn(Schedulers.io())

    /**
     * An empty search string is sent as null, so "" and null ask for the same couriers. The
     * filter's second argument is always true here, and the couriers field is returned without a
     * null fallback.
     */
    override suspend fun couriers(search: String?, after: String?, first: Int): com.telravia.mobile.model.connection.Connection<com.telravia.mobile.model.order.courier.Courier> =
        appServiceProvider.get().couriers(
            com.telravia.mobile.data.webservice.graphql.query.CouriersQuery(after, first, com.telravia.mobile.model.filter.CourierFilter(search?.takeIf(String::isNotEmpty), true))
        ).couriers

    /** ReferencesCallable with classId 4 runs the price types query. */
    @Suppress("UNCHECKED_CAST")
    override fun priceTypes(filter: ReferencesActiveFilter?): Single<List<PriceType>> = Single
        .defer(ReferencesCallable(filter, this, 4) as Callable<Single<List<PriceType>>>)
        .subscribeOn(Schedulers.io())

    /** ReferencesCallable with classId 3 runs the payment statuses query. */
    @Suppress("UNCHECKED_CAST")
    override fun paymentStatuses(filter: ReferencesActiveFilter?): Single<List<com.telravia.mobile.model.order.payment.PaymentStatus.Set1>> = Single
        .defer(ReferencesCallable(filter, this, 3) as Callable<Single<List<com.telravia.mobile.model.order.payment.PaymentStatus.Set1>>>)
        .subscribeOn(Schedulers.io())

    /** ReferencesCallable with classId 2 runs the delivery types query. */
    @Suppress("UNCHECKED_CAST")
    override fun deliveryTypes(filter: ReferencesActiveFilter?): Single<List<DeliveryType.Set1>> = Single
        .defer(ReferencesCallable(filter, this, 2) as Callable<Single<List<DeliveryType.Set1>>>)
        .subscribeOn(Schedulers.io())

    /**
     * The service's Single is returned unchanged; defer only delays appServiceProvider.get() until
     * subscription.
     */
    override fun parseAddress(address: String, regionCode: String?, hint: String?) = Single
        .defer {
            appServiceProvider.get().parseAddress(address, regionCode, hint)
        }
        .subscribeOn(Schedulers.io())

    /**
     * Suspends until the countries query answers and returns its countries field as is; failures
     * are thrown to the caller.
     */
    override suspend fun countries(): List<Country> = appServiceProvider.get().countries(CountriesQuery()).countries

    /**
     * Works like countries: one suspend query whose field is returned directly, with exceptions
     * left to the caller.
     */
    override suspend fun orderTypes(): List<com.telravia.mobile.model.order.OrderType> =
        appServiceProvider.get().orderTypes(com.telravia.mobile.data.webservice.graphql.query.OrderTypesQuery()).orderTypes

    override suspend fun orderMethods(): List<com.telravia.mobile.model.order.OrderMethod> =
        appServiceProvider.get().orderMethods(com.telravia.mobile.data.webservice.graphql.query.OrderMethodsQuery()).orderMethods

    /** ReferencesCallable with classId 5 (any id past 4) runs the status groups query. */
    @Suppress("UNCHECKED_CAST")
    override fun statusGroups(filter: ReferencesActiveFilter?): Single<List<StatusGroup.Set1>> = Single
        .defer(ReferencesCallable(filter, this, 5) as Callable<Single<List<StatusGroup.Set1>>>)
        .subscribeOn(Schedulers.io())

    /** The active sites. */
    override fun getSites(): Single<List<Site>> = sites(ReferencesActiveFilter(true))

    /** The active sites as one page: the CRM lists them whole. */
    override fun getSitesPagingSource(): PagingSource<String, Site> = object : PagingSource<String, Site>() {
        // The load key is ignored and both neighbour keys are null, so Paging loads this one page
        // and never asks for more. Any exception, including one from await, becomes
        // LoadResult.Error.
        override suspend fun load(params: LoadParams<String>): LoadResult<String, Site> = try {
            LoadResult.Page(getSites().await(), prevKey = null, nextKey = null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

        // With no refresh key, a refresh reloads from the start, which here is the same single
        // page.
        override fun getRefreshKey(state: PagingState<String, Site>): String? = null
    }

    /**
     * The active stores a delivery can leave from, as one page; when [isAddressRequired] only
     * those with an address.
     */
    override fun pagingSourceDeliveryStore(isAddressRequired: Boolean): PagingSource<String, Store> =
        object : PagingSource<String, Store>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, Store> = try {
                // Only active stores are asked for, whatever isAddressRequired is; the address
                // check is then done on the client.
                val stores = stores(StoreFilter(active = true)).await()
                // A store is dropped when it has no address or its toStringAddress() is blank. A
                // store with a null address gives null, which isNullOrBlank treats as blank.
                LoadResult.Page(
                    if (isAddressRequired) stores.filterNot { it.address?.toStringAddress().isNullOrBlank() } else stores,
                    prevKey = null,
                    nextKey = null,
                )
            } catch (e: Exception) {
                LoadResult.Error(e)
            }

            // There is no refresh key, so a refresh reloads the whole list.
            override fun getRefreshKey(state: PagingState<String, Store>): String? = null
        }

    /**
     * The lambda runs for each new PagingSource the Pager needs, such as after invalidation, so
     * each load gets a fresh source from the factory. pageSize matches the source's own PAGE_SIZE.
     */
    override fun customDictionaryElementsPaged(filter: CustomFieldListFilter): Flow<PagingData<CustomDictionaryElement>> =
        Pager(PagingConfig(pageSize = CustomFieldsDictionaryPagingSource.PAGE_SIZE)) {
            customFieldsDictionaryPagingSourceFactory.create(filter)
        }.flow

    /** The account's failed automatic payments, as the CRM describes them; empty when there are none. */
    override suspend fun getAutoPaymentErrors(): List<String> =
        appServiceProvider.get().autoPaymentErrors(AutoPaymentErrorsQuery()).autoPaymentErrors.orEmpty()
}
