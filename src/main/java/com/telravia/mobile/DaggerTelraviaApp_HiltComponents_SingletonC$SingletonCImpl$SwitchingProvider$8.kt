package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.chats.ChannelsPagingSource

/**
 * ChannelsPagingSource.Factory handed to MGRepositoryImpl (id 89): the channel pickers page
 * through the singleton chat gateway service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$8`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : ChannelsPagingSource.Factory {
  override fun create(): ChannelsPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    return ChannelsPagingSource(singletonCImpl.mGServiceProvider.get()!!, singletonCImpl.logger())
  }
}
