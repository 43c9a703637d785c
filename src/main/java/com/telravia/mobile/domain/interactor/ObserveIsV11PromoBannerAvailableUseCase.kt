package com.telravia.mobile.domain.interactor

import com.telravia.mobile.domain.interactor.config.ObserveFirebaseConfigUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.domain.repository.V11PromoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Whether the v11 promo banner shows: the remote flag is on and the user has not closed it.
 * Nothing is emitted until both sources have a value.
 */
class ObserveIsV11PromoBannerAvailableUseCase(
    private val v11PromoRepository: V11PromoRepository,
    private val observeFirebaseConfigUseCase: ObserveFirebaseConfigUseCase,
) {
    fun execute(): Flow<Boolean> = combine(
        observeFirebaseConfigUseCase.execute(RemoteConfig.isV11MarketingBannerEnabled),
        v11PromoRepository.bannerClosedByUser,
    ) { isEnabled, isClosedByUser ->
        isEnabled && !isClosedByUser
    }
}
