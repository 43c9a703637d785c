package com.telravia.mobile.domain.interactor

import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.domain.repository.V11PromoRepository

/** Whether the v11 promo onboarding is due: the promo is on and the onboarding was not shown yet. */
class IsV11MarketingOnboardingAvailableUseCase(
    private val v11PromoRepository: V11PromoRepository,
    private val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
) {
    fun execute(): Boolean =
        isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isV11MarketingBannerEnabled) &&
            !v11PromoRepository.isOnboardingShown()
}
