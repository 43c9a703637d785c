package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.notifications.UserGroupsPagingSource

/**
 * UserGroupsPagingSource.Factory handed to NotificationsRepositoryImpl (id 97): the groups page
 * through the singleton CRM service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$12`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : UserGroupsPagingSource.Factory {
  override fun create(): UserGroupsPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    return UserGroupsPagingSource(singletonCImpl.appServiceProvider.get()!!, singletonCImpl.logger())
  }
}
