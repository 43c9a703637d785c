/*
 * Defines the entry point and the builders of the Hilt component tree. A static builder() yields a
 * Builder that needs an ApplicationContextModule before build() creates the singleton component.
 * Each nested builder receives its parent components in its constructor and collects one required
 * object through a chained setter. On build() it checks that object is set and passes it with the
 * parents into the matching component. Setters reject null through Preconditions.checkNotNull, and
 * build() rejects an unset value through checkBuilderRequirement. The retained-activity and
 * service builders take only the singleton component as parent, while the others carry longer
 * parent chains.
 */
package com.telravia.mobile

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions

/**
 * Root of the app's component tree. Hilt_TelraviaApp asks builder() for the singleton component
 * once per process; every other component is built from that one through the builders below, each
 * of which only collects its one instance (activity, fragment, view, service, saved state) and
 * hands it to the component it builds.
 */
public class DaggerTelraviaApp_HiltComponents_SingletonC private constructor() {
  public companion object {
    @JvmStatic
    public fun builder(): `DaggerTelraviaApp_HiltComponents_SingletonC$Builder` =
        `DaggerTelraviaApp_HiltComponents_SingletonC$Builder`()
  }
}

/**
 * The application context module is the only requirement: build() throws IllegalStateException
 * without it.
 */
public class `DaggerTelraviaApp_HiltComponents_SingletonC$Builder` {
  /**
   * Null until the setter runs; build() relies on that to detect a missing module.
   */
  private var applicationContextModule: ApplicationContextModule? = null

  /**
   * Returns the same builder so calls chain; calling it twice keeps only the last module.
   */
  public fun applicationContextModule(applicationContextModule: ApplicationContextModule):
      `DaggerTelraviaApp_HiltComponents_SingletonC$Builder` {
    this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
    return this
  }

  /**
   * Each call makes a new SingletonCImpl and nothing here caches it, so having a single instance
   * per process depends on the caller building only once.
   */
  public fun build(): `TelraviaApp_HiltComponents$SingletonC` {
    // Runs before the !! below, so a missing module surfaces as the builder-requirement error
    // rather than as a NullPointerException.
    Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
    return `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`(applicationContextModule!!)
  }
}

/**
 * ActivityRetainedComponentManager calls this once per retained activity scope (it survives
 * configuration changes) with the holder of that scope's SavedStateHandle.
 */
public class `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
  @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
) : ActivityRetainedComponentBuilder {
  /**
   * Starts null; build() refuses to proceed until the setter below has stored a non-null holder.
   */
  @JvmField var savedStateHandleHolder: SavedStateHandleHolder? = null

  /**
   * Chainable; a second call replaces the holder stored by the first.
   */
  override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
      `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCBuilder` {
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
    return this
  }

  /**
   * Every call yields a new ActivityRetainedCImpl, and every one of them is handed this builder's
   * singletonCImpl as its parent.
   */
  override fun build(): ActivityRetainedComponent {
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
    return `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl,
        savedStateHandleHolder!!)
  }
}

/**
 * Builder for an activity's component: both parents arrive through the constructor, the Activity
 * through activity(), and build() joins them.
 */
public class `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCBuilder`(
  @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ActivityComponentBuilder {
  @JvmField var activity: Activity? = null

  /**
   * Rejects a null activity before storing it, then returns this for chaining.
   */
  override fun activity(activity: Activity): `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCBuilder` {
    this.activity = Preconditions.checkNotNull(activity)
    return this
  }

  /**
   * Each build call yields a separate ActivityCImpl for the stored activity, and every one of them
   * receives the activityRetainedCImpl held by this builder as its retained parent.
   */
  override fun build(): ActivityComponent {
    Preconditions.checkBuilderRequirement(activity, Activity::class.java)
    return `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl,
        activityRetainedCImpl, activity!!)
  }
}

/**
 * Hilt's view-model factory sets the SavedStateHandle and lifecycle of the one view model it is
 * creating, then builds a view-model component for it alone.
 */
public class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCBuilder`(
  @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ViewModelComponentBuilder {
  @JvmField var savedStateHandle: SavedStateHandle? = null

  @JvmField var viewModelLifecycle: ViewModelLifecycle? = null

  override fun savedStateHandle(handle: SavedStateHandle):
      `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCBuilder` {
    // Rejects a null handle before storing it; the field is savedStateHandle even though the
    // parameter is named handle.
    this.savedStateHandle = Preconditions.checkNotNull(handle)
    return this
  }

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle):
      `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCBuilder` {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
    return this
  }

  override fun build(): ViewModelComponent {
    // The handle is checked before the lifecycle, so when neither was set the error names
    // SavedStateHandle.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
    // The new view-model component is given the retained component as parent, not an activity
    // component, so view-model bindings can reach singleton and retained scope but no activity.
    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl,
        activityRetainedCImpl, savedStateHandle!!)
  }
}

/**
 * Builder for a fragment's component; it carries the activity component as well, so fragment
 * bindings can reach activity scope.
 */
public class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCBuilder`(
  @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  @JvmField val activityCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl`,
) : FragmentComponentBuilder {
  @JvmField var fragment: Fragment? = null

  override fun fragment(fragment: Fragment): `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCBuilder` {
    this.fragment = Preconditions.checkNotNull(fragment)
    return this
  }

  override fun build(): FragmentComponent {
    Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
    // A new FragmentCImpl per build, with the three parents passed in unchanged.
    return `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl`(singletonCImpl,
        activityRetainedCImpl, activityCImpl, fragment!!)
  }
}

/**
 * Builder for a view whose component hangs off an activity, not a fragment; the ViewWithFragment
 * builder below additionally carries the fragment component.
 */
public class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewCBuilder`(
  @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  @JvmField val activityCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl`,
) : ViewComponentBuilder {
  @JvmField var view: View? = null

  override fun view(view: View): `DaggerTelraviaApp_HiltComponents_SingletonC$ViewCBuilder` {
    this.view = Preconditions.checkNotNull(view)
    return this
  }

  override fun build(): ViewComponent {
    Preconditions.checkBuilderRequirement(view, View::class.java)
    // A new ViewCImpl per build from the three parents and the stored view.
    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewCImpl`(singletonCImpl,
        activityRetainedCImpl, activityCImpl, view!!)
  }
}

/**
 * Carries the fragment component too, so the component it builds holds all four parents plus the
 * view.
 */
public class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder`(
  @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  @JvmField val activityCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl`,
  @JvmField val fragmentCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl`,
) : ViewWithFragmentComponentBuilder {
  @JvmField var view: View? = null

  override fun view(view: View): `DaggerTelraviaApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder` {
    this.view = Preconditions.checkNotNull(view)
    return this
  }

  override fun build(): ViewWithFragmentComponent {
    Preconditions.checkBuilderRequirement(view, View::class.java)
    // Passes every parent and the view straight into a new ViewWithFragmentCImpl on each call.
    return `DaggerTelraviaApp_HiltComponents_SingletonC$ViewWithFragmentCImpl`(singletonCImpl,
        activityRetainedCImpl, activityCImpl, fragmentCImpl, view!!)
  }
}

/**
 * Service builder: its only parent is the singleton component, so a service component has no
 * retained or activity parent to draw from.
 */
public class `DaggerTelraviaApp_HiltComponents_SingletonC$ServiceCBuilder`(
  @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
) : ServiceComponentBuilder {
  @JvmField var service: Service? = null

  override fun service(service: Service): `DaggerTelraviaApp_HiltComponents_SingletonC$ServiceCBuilder` {
    this.service = Preconditions.checkNotNull(service)
    return this
  }

  override fun build(): ServiceComponent {
    Preconditions.checkBuilderRequirement(service, Service::class.java)
    // Reached only once a service has been stored; a new ServiceCImpl is built from it and the
    // singleton component on every call.
    return `DaggerTelraviaApp_HiltComponents_SingletonC$ServiceCImpl`(singletonCImpl, service!!)
  }
}
