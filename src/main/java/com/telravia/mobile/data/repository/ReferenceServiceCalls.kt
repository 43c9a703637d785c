package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.AppService
import com.telravia.mobile.data.webservice.graphql.query.ParseAddressQuery
import com.telravia.mobile.model.order.OrderDeliveryAddress
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * The address [address] parsed by the CRM into its parts, [regionCode] and [hint] narrowing the
 * search; fails when the CRM can't parse it.
 */
internal fun AppService.parseAddress(address: String, regionCode: String?, hint: String?): Single<OrderDeliveryAddress> =
    rxSingle {
        checkNotNull(parseAddress(ParseAddressQuery(address, regionCode, hint)).parseAddress) { "Address not parsed: $address" }
    }
