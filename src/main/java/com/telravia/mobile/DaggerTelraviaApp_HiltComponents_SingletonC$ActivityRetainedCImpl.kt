package com.telravia.mobile

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Lives as long as an activity's retained scope: it survives configuration changes and ends when
 * the activity finishes. Each activity component and every view-model component built under that
 * activity hangs from this one. The app has no retained-scope bindings of its own; only Hilt's
 * retained lifecycle is kept here, one per scope.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(
    @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val savedStateHandleHolder: SavedStateHandleHolder,
) : ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  // Must stay above the providers, which would otherwise capture null (initializers run in order).
  @JvmField
  val activityRetainedCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

  @JvmField
  val provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
      DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create())

  override fun activityComponentBuilder(): ActivityComponentBuilder =
      `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
      provideActivityRetainedLifecycleProvider.get()
}
