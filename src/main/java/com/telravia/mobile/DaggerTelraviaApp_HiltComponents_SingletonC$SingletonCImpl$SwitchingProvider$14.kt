/*
 * Creates a new tags paging source on each create call, keyed by an optional filter and a required
 * tag type, with the service fetched from the singleton component at call time.
 */
package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.tags.TagsPagingSource
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.filter.TagFilter

/**
 * TagsPagingSource.Factory handed to TagRepositoryImpl (id 140): the tags page through the
 * singleton CRM service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$14`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : TagsPagingSource.Factory {
  override fun create(filter: TagFilter?, tagType: TagType): TagsPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    // Unlike the other paging factories, no logger is passed, and tagType is never null.
    return TagsPagingSource(singletonCImpl.appServiceProvider.get()!!, filter, tagType)
  }
}
