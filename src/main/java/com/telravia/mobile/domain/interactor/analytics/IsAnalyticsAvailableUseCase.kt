package com.telravia.mobile.domain.interactor.analytics

import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.repository.MeRepository

/**
 * Decides whether analytics is offered, from the signed-in user and the remote config. Its holder
 * (the More screen) only keeps it.
 */
class IsAnalyticsAvailableUseCase(
    val meRepository: MeRepository,
    val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
)
