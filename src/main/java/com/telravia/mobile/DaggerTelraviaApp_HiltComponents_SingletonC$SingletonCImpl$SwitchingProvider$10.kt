package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.chats.ChatTagsPagingSource

/**
 * ChatTagsPagingSource.Factory handed to MGRepositoryImpl for the chat users pickers (id 91): the
 * same source class answers a user filter with users.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$10`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : ChatTagsPagingSource.Factory {
  override fun create(filter: Any?): ChatTagsPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    return ChatTagsPagingSource(singletonCImpl.mGServiceProvider.get()!!, filter, singletonCImpl.logger())
  }
}
