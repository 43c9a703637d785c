package com.telravia.mobile.domain.interactor.mg

import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase
import com.telravia.mobile.domain.repository.MGRepository

/**
 * Whether chats would be available if the account were not frozen: the account is frozen, and
 * chats were on before it froze.
 */
class IsMgEnabledOnFrozenSystemUseCase(
    private val mgRepository: MGRepository,
    private val isMgEnabledUseCase: IsMgEnabledUseCase,
    private val isFrozenAccountUseCase: IsFrozenAccountUseCase,
) {
    fun execute(): Boolean =
        isFrozenAccountUseCase.execute() && (isMgEnabledUseCase.execute() || mgRepository.wasMgEnabled)
}
