/*
 * Creates a new ticket-messages paging source on each create call, with the service and logger
 * taken from the singleton component at call time.
 */
package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.tickets.TicketMessagesPagingSource
import com.telravia.mobile.model.filter.MessageFilter

/**
 * TicketMessagesPagingSource.Factory handed to TicketRepositoryImpl (id 74): each conversation
 * pages through the singleton CRM service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$6`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : TicketMessagesPagingSource.Factory {
  override fun create(filter: MessageFilter): TicketMessagesPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    // The message filter is non-null, so each source is tied to a concrete filter; the !! throws
    // if the provider yields null.
    return TicketMessagesPagingSource(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.logger(), filter)
  }
}
