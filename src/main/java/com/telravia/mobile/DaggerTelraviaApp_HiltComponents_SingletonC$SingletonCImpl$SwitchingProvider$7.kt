package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.tickets.TicketsPagingSource
import com.telravia.mobile.model.filter.TicketFilter

/**
 * TicketsPagingSource.Factory handed to TicketRepositoryImpl (id 75): each tickets list pages
 * through the singleton CRM service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$7`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : TicketsPagingSource.Factory {
  override fun create(filter: TicketFilter?): TicketsPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    return TicketsPagingSource(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.logger(), filter)
  }
}
