package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.chats.ChatTagsPagingSource

/**
 * The fourth ChatTagsPagingSource.Factory handed to MGRepositoryImpl (id 92), beside the tags' and
 * the users' ones: the same source class, answering whatever filter it is given.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$11`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : ChatTagsPagingSource.Factory {
  override fun create(filter: Any?): ChatTagsPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    return ChatTagsPagingSource(singletonCImpl.mGServiceProvider.get()!!, filter, singletonCImpl.logger())
  }
}
