package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.ParseAddressQuery
import com.telravia.mobile.model.order.OrderDeliveryAddress
import com.telravia.mobile.data.webservice.graphql.query.geo.GeoCitiesQuery
import com.telravia.mobile.data.webservice.graphql.query.geo.GeoRegionsQuery
import com.telravia.mobile.data.webservice.graphql.query.geo.GeoStreetsQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.geo.GeoPaginationInput
import com.telravia.mobile.model.geohelper.GeoCityFilter
import com.telravia.mobile.model.geohelper.GeoEntity
import com.telravia.mobile.model.geohelper.GeoHelperFilter
import com.telravia.mobile.model.geohelper.GeoListResponse
import com.telravia.mobile.model.geohelper.GeoRegionFilter
import com.telravia.mobile.model.geohelper.GeoResponse
import com.telravia.mobile.model.geohelper.GeoResponseException
import com.telravia.mobile.model.geohelper.GeoResponseInterface
import com.telravia.mobile.model.geohelper.GeoStreetsFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The CRM's address service: an address typed as one line, split into its parts. */
class GeoHelperRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
) {

    /**
     * [address]'s text as the CRM splits it, looked up in its country and region; null when the
     * address has no text or the CRM can't read it.
     */
    suspend fun parseOrderDeliveryAddress(address: OrderDeliveryAddress): OrderDeliveryAddress? {
        val text = address.text?.takeIf { it.isNotBlank() } ?: return null
        return withContext(Dispatchers.IO) {
            appServiceProvider.get().parseAddress(ParseAddressQuery(text, address.country, address.region)).parseAddress
        }
    }

    /**
     * Page [page] (from 1, [limit] entries) of the regions, cities or streets [filter] asks for,
     * with whether more pages follow. An error the geo helper answers with is thrown as
     * GeoResponseException.
     */
    suspend fun geoEntities(filter: GeoHelperFilter, page: Int, limit: Int): Pair<List<GeoEntity>, Boolean> {
        val pagination = GeoPaginationInput(page, limit)
        val response: GeoResponseInterface = withContext(Dispatchers.IO) {
            val service = appServiceProvider.get()
            when (filter) {
                is GeoRegionFilter -> service.geoRegions(GeoRegionsQuery(filter, pagination)).geoRegions
                is GeoCityFilter -> service.geoCities(GeoCitiesQuery(filter, pagination)).geoCities
                is GeoStreetsFilter -> service.geoStreets(GeoStreetsQuery(filter, pagination)).geoStreets
            }
        }
        return when (response) {
            is GeoListResponse -> {
                val current = response.pagination?.currentPage ?: page
                val total = response.pagination?.totalPageCount ?: current
                response.list.orEmpty() to (current < total)
            }
            is GeoResponse -> throw GeoResponseException(response.errorMsg)
            else -> throw GeoResponseException(null)
        }
    }
}
