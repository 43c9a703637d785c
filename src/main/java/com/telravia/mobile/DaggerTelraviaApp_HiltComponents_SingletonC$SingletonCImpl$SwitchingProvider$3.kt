/*
 * Creates a new users paging source on each create call, reading the CRM service and logger from
 * the singleton component only when create runs.
 */
package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.customers.UsersPagingSource
import com.telravia.mobile.model.filter.UserFilter

/**
 * UsersPagingSource.Factory handed to CustomerRepositoryImpl (id 36): the users page through the singleton
 * CRM service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$3`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : UsersPagingSource.Factory {
  override fun create(filter: UserFilter?): UsersPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    // A null filter reaches the source unchanged; the !! throws NullPointerException if the
    // provider returns null.
    return UsersPagingSource(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.logger(), filter)
  }
}
