package com.telravia.mobile

/**
 * The dev-mode delegate factory handed to MoreVM (id 115). MoreVM builds its DevModeDelegate
 * itself and reaches the singleton dev-mode repository through this provider, so the class only
 * keeps the switching provider under the name MoreVM reads.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$9`(@JvmField val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`)
