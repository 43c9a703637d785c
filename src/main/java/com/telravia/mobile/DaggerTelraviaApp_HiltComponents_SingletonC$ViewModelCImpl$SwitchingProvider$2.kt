package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.presentation.main.tags.TaggingDelegate
import com.telravia.mobile.presentation.main.tags.TaggingDelegateMainVM

/**
 * TaggingDelegate.Factory handed to CallVM (id 25) and TaskVM (id 207): tags are read and attached
 * through the singleton tag repository.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$2`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : TaggingDelegate.Factory {
  override fun create(
      taggableIdProvider: () -> String?,
      taggableIdRequiredCallback: (() -> Unit)?,
      tagType: TagType,
      taggingAvailabilityProvider: () -> Boolean,
      isEditAllowedProvider: () -> Boolean,
      viewModel: TaggingDelegateMainVM,
      handle: SavedStateHandle,
  ): TaggingDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    return TaggingDelegate(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.tagRepositoryImplProvider.get(), singletonCImpl.logger(), taggableIdProvider,
        taggableIdRequiredCallback, tagType, taggingAvailabilityProvider, isEditAllowedProvider, viewModel, handle)
  }
}
