/*
 * Creates a new custom-field dictionary paging source on each create call, fetching the CRM
 * service and logger from the singleton component when create runs.
 */
package com.telravia.mobile

import com.telravia.mobile.data.repository.CustomFieldsDictionaryPagingSource
import com.telravia.mobile.model.filter.CustomFieldListFilter

/**
 * CustomFieldsDictionaryPagingSource.Factory handed to ReferenceRepositoryImpl (id 44): the
 * dictionary pickers page through the singleton CRM service.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$5`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : CustomFieldsDictionaryPagingSource.Factory {
  override fun create(filter: CustomFieldListFilter): CustomFieldsDictionaryPagingSource {
    val singletonCImpl = switchingProvider.singletonCImpl
    // The filter is required here, unlike the nullable filters of most sibling factories, and it
    // comes before the logger to match this constructor.
    return CustomFieldsDictionaryPagingSource(singletonCImpl.appServiceProvider.get()!!, filter, singletonCImpl.logger())
  }
}
