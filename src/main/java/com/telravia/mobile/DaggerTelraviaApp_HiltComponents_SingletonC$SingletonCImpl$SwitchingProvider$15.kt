package com.telravia.mobile

import com.telravia.mobile.data.webservice.paging.communications.LetterTemplatesPagingSource
import com.telravia.mobile.model.filter.LetterTemplateFilter

/**
 * LetterTemplatesPagingSource.Factory handed to CommunicationsRepositoryImpl (id 150). Each source
 * pages through the repository itself, which the deferred binding has set by the time create is
 * called.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$15`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`<*>) : LetterTemplatesPagingSource.Factory {
  override fun create(searchKeys: String?, filter: LetterTemplateFilter?): LetterTemplatesPagingSource =
      LetterTemplatesPagingSource(switchingProvider.singletonCImpl.communicationsRepositoryImplProvider.get(),
          searchKeys, filter)
}
