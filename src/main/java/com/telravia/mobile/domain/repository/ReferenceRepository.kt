package com.telravia.mobile.domain.repository

import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.telravia.mobile.model.customfield.CustomDictionaryElement
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.model.filter.ReferencesActiveFilter
import com.telravia.mobile.model.filter.StoreFilter
import com.telravia.mobile.model.order.OrderDeliveryAddress
import com.telravia.mobile.model.order.StatusGroup
import com.telravia.mobile.model.other.Country
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.order.payment.PaymentType
import com.telravia.mobile.model.store.Store
import com.telravia.mobile.model.order.delivery.DeliveryType
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/** The CRM's reference books: sites, stores, custom fields and dictionaries, addresses. */
interface ReferenceRepository {
    fun customFields(filter: CustomFieldListFilter?): Single<List<CustomField.Set1>>

    fun stores(filter: StoreFilter?): Single<List<Store>>

    fun sites(filter: ReferencesActiveFilter?): Single<List<Site>>

    /** The account's payment types, active ones only when [filter] asks. */
    fun paymentTypes(filter: ReferencesActiveFilter?): Single<List<PaymentType.Set1>>
    fun priceTypes(filter: ReferencesActiveFilter?): Single<List<com.telravia.mobile.model.offer.PriceType>>

    /** A page of the account's active couriers whose name or phone holds [search] (all with none). */
    suspend fun couriers(search: String?, after: String?, first: Int): com.telravia.mobile.model.connection.Connection<com.telravia.mobile.model.order.courier.Courier>

    /** The account's payment statuses [filter] keeps. */
    fun paymentStatuses(filter: ReferencesActiveFilter?): Single<List<com.telravia.mobile.model.order.payment.PaymentStatus.Set1>>

    /** The account's delivery types, active ones only when [filter] asks. */
    fun deliveryTypes(filter: ReferencesActiveFilter?): Single<List<DeliveryType.Set1>>

    fun statusGroups(filter: ReferencesActiveFilter?): Single<List<StatusGroup.Set1>>

    fun getSites(): Single<List<Site>>

    fun getSitesPagingSource(): PagingSource<String, Site>

    fun pagingSourceDeliveryStore(isAddressRequired: Boolean): PagingSource<String, Store>

    fun customDictionaryElementsPaged(filter: CustomFieldListFilter): Flow<PagingData<CustomDictionaryElement>>

    fun parseAddress(address: String, regionCode: String?, hint: String?): Single<OrderDeliveryAddress>

    suspend fun getAutoPaymentErrors(): List<String>

    /** The countries the CRM knows. */
    suspend fun countries(): List<Country>

    /** The account's order types. */
    suspend fun orderTypes(): List<com.telravia.mobile.model.order.OrderType>

    /** The account's order methods. */
    suspend fun orderMethods(): List<com.telravia.mobile.model.order.OrderMethod>
}
