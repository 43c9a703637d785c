package com.telravia.mobile

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * One per service instance. The app's services take only singleton bindings, which they read
 * through singletonCImpl.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ServiceCImpl`(
    @JvmField val singletonCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val service: Service,
) : ServiceComponent, GeneratedComponent {
  @JvmField
  val serviceCImpl: `DaggerTelraviaApp_HiltComponents_SingletonC$ServiceCImpl` = this
}
