/*
 * Builds TaggingDelegate instances through two public create overloads that differ in tag type and
 * in how edit permission is decided. Both funnel into one private create that adds the
 * application, tag repository and logger from the singleton component. The first overload fixes
 * TagType.TASK and passes the caller's edit check and required-id callback through. The second
 * fixes TagType.CALL, passes no required-id callback, and ties editing to the CALL_TAG_CREATE
 * grant.
 */
package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.di.BuildModule_PackageNameFactory
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.main.tags.TaggingDelegate
import com.telravia.mobile.presentation.main.tags.TaggingDelegateMainVM

/**
 * TaggingDelegate.Factory handed to CallVM (id 25) and TaskVM (id 207): tags are read and attached
 * through the singleton tag repository.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$2`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : TaggingDelegate.Factory {
  // The task screen hands no handle; the delegate keeps none, so a fresh one stands in.
  override fun create(
      viewModel: TaggingDelegateMainVM,
      taggableIdProvider: () -> String?,
      taggableIdRequiredCallback: (() -> Unit)?,
      taggingAvailabilityProvider: () -> TaggingDelegate.TaggingAvailability,
      isEditAllowedProvider: () -> Boolean,
  ): TaggingDelegate = create(SavedStateHandle(), TagType.TASK, viewModel, taggableIdProvider,
      taggableIdRequiredCallback, taggingAvailabilityProvider, isEditAllowedProvider)

  /**
   * The edit check is a lambda, so isMeActionGrantedUseCase.execute runs each time the delegate
   * asks whether editing is allowed, not once when the delegate is built.
   */
  override fun create(
      handle: SavedStateHandle,
      isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
      taggableIdProvider: () -> String?,
      taggingAvailabilityProvider: () -> TaggingDelegate.TaggingAvailability,
      viewModel: TaggingDelegateMainVM,
  ): TaggingDelegate = create(handle, TagType.CALL, viewModel, taggableIdProvider, null,
      taggingAvailabilityProvider) { isMeActionGrantedUseCase.execute(GrantedAction.CALL_TAG_CREATE) }

  /**
   * Sole place TaggingDelegate is constructed, so a new constructor parameter is added here and
   * fed from both public overloads.
   */
  private fun create(
      handle: SavedStateHandle,
      tagType: TagType,
      viewModel: TaggingDelegateMainVM,
      taggableIdProvider: () -> String?,
      taggableIdRequiredCallback: (() -> Unit)?,
      taggingAvailabilityProvider: () -> TaggingDelegate.TaggingAvailability,
      isEditAllowedProvider: () -> Boolean,
  ): TaggingDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    return TaggingDelegate(
        BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule),
        singletonCImpl.tagRepositoryImplProvider.get(), singletonCImpl.logger(), taggableIdProvider,
        taggableIdRequiredCallback, tagType, taggingAvailabilityProvider, isEditAllowedProvider, viewModel, handle)
  }
}
