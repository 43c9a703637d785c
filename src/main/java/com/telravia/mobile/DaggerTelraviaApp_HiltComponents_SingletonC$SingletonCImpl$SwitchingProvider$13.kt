/*
 * Creates a new offers paging source on each create call, so every call yields a distinct source
 * instance with its own filter.
 */
package com.telravia.mobile

import com.telravia.mobile.data.repository.OffersPagingSource
import com.telravia.mobile.model.filter.OfferFilter

/**
 * OffersPagingSource.Factory handed to ProductRepositoryImpl (id 136): the offers page through
 * the singleton CRM service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$13`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : OffersPagingSource.Factory {
  override fun create(filter: OfferFilter?): OffersPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    // Here the filter comes before the logger, unlike the companies factory, to match this
    // constructor's order.
    return OffersPagingSource(singletonCImpl.appServiceProvider.get()!!, filter, singletonCImpl.logger())
  }
}
