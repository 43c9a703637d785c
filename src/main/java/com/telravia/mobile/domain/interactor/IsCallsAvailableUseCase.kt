package com.telravia.mobile.domain.interactor

import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase

/**
 * Decides whether the call log is offered, from the user's grants and the remote config. Its
 * holders (the More screen, the analytics widget picker) only keep it.
 */
class IsCallsAvailableUseCase(
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
)
