/*
 * Creates a new companies paging source on each create call, fetching the service and logger from
 * the singleton component at call time rather than holding them in the factory.
 */
package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.customers.CompaniesPagingSource
import com.telravia.mobile.model.filter.CompanyFilter

/**
 * CompaniesPagingSource.Factory handed to CustomerRepositoryImpl (id 36): the companies page through the singleton
 * CRM service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : CompaniesPagingSource.Factory {
  override fun create(filter: CompanyFilter?): CompaniesPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    // A null filter is passed through as is; the !! throws NullPointerException if the provider
    // returns null.
    return CompaniesPagingSource(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.logger(), filter)
  }
}
