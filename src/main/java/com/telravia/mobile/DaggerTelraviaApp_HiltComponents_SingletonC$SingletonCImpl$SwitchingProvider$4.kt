/*
 * Creates a new subscriptions paging source for one customer on each create call, with the service
 * and logger read from the singleton component at call time.
 */
package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.customers.CustomerSubscriptionsPagingSource

/**
 * CustomerSubscriptionsPagingSource.Factory handed to CustomerRepositoryImpl (id 36): the customer's subscriptions page through the singleton
 * CRM service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$4`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : CustomerSubscriptionsPagingSource.Factory {
  override fun create(customerId: String): CustomerSubscriptionsPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    // customerId is non-null and passed as given, and the factory keeps no state, so separate
    // customers get separate sources.
    return CustomerSubscriptionsPagingSource(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.logger(), customerId)
  }
}
