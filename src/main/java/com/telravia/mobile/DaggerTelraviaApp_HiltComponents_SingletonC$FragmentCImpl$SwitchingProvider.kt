/*
 * Turns an integer id into one of the fragment component's 23 assisted-factory objects, passing
 * itself so each factory can later read the singleton, activity and fragment components stored in
 * its four fields. The fragment component wraps every instance in SingleCheck, so this get runs
 * when a factory is first requested through that wrapper. The id is fixed at construction, so one
 * instance always yields the same factory class.
 */
package com.telravia.mobile

import javax.inject.Provider

/**
 * Builds the fragment component's assisted factories. Id N - 1 builds
 * FragmentCImpl$SwitchingProvider$N, which keeps this provider to reach the components whenever
 * its create is called. Ids outside 0..22 throw AssertionError carrying the id.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`(
  @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl`,
  @JvmField val fragmentCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl`,
  @JvmField val id: Int
) : Provider<Any> {
  /**
   * Every call allocates a new factory and nothing is cached here, so callers that want one shared
   * instance must go through the SingleCheck wrapper. Adding a factory takes a new branch, its
   * numbered class and a provider field in FragmentCImpl carrying the new id.
   */
  override fun `get`(): Any = when (id) {
    0 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1`(this)
    1 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$2`(this)
    2 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$3`(this)
    3 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$4`(this)
    4 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$5`(this)
    5 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$6`(this)
    6 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$7`(this)
    7 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$8`(this)
    // For example, id 8 is used by FragmentCImpl.factoryProvider9 and builds SwitchingProvider$9,
    // whose create returns a new ExtrasPresenter.
    8 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$9`(this)
    9 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$10`(this)
    10 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$11`(this)
    11 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$12`(this)
    12 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$13`(this)
    13 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$14`(this)
    14 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$15`(this)
    15 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$16`(this)
    16 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$17`(this)
    17 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$18`(this)
    18 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$19`(this)
    19 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$20`(this)
    20 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$21`(this)
    21 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$22`(this)
    22 -> `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$23`(this)
    else -> throw AssertionError(id)
  }
}
