/*
 * Creates a new chat-tags paging source on each create call, using mGServiceProvider rather than
 * appServiceProvider.
 */
package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.chats.ChatTagsPagingSource

/**
 * ChatTagsPagingSource.Factory handed to MGRepositoryImpl for the chat tags picker (id 90).
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$9`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : ChatTagsPagingSource.Factory {
  override fun create(filter: Any?): ChatTagsPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    // The filter is typed Any?, so any value, null included, goes straight to the source.
    return ChatTagsPagingSource(singletonCImpl.mGServiceProvider.get()!!, filter, singletonCImpl.logger())
  }
}
