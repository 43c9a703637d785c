package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.ParseAddressQuery
import com.telravia.mobile.model.order.OrderDeliveryAddress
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
}
