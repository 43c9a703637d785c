package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.customers.CustomerNotesPagingSource

/**
 * CustomerNotesPagingSource.Factory handed to CustomerRepositoryImpl (id 36): the notes about a customer page through the singleton
 * CRM service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$2`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : CustomerNotesPagingSource.Factory {
  override fun create(customerId: String, isCustomerCorporate: Boolean): CustomerNotesPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    return CustomerNotesPagingSource(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.logger(), customerId, isCustomerCorporate)
  }
}
