package com.telravia.mobile

import com.telravia.mobile.presentation.main.products.detail.offers.OfferAddViewBinder

/**
 * Declares no body and only keeps the switching provider it receives.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$21`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : OfferAddViewBinder.Factory
