package com.telravia.mobile.domain.interactor.action

import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.model.user.GrantedAction

/**
 * Whether the signed-in user may do [GrantedAction]s. In dev mode the actions toggled on in the
 * dev screen stand in for the user's grants.
 */
class IsMeActionGrantedUseCase(
    private val meRepository: MeRepository,
    private val devModeRepository: DevModeRepository,
) {
    fun execute(action: GrantedAction): Boolean =
        if (devModeRepository.isDevModeEnabled()) {
            devModeRepository.getAllowedActionFlag(action)
        } else {
            meRepository.me?.grantedActions?.contains(action) == true
        }
}
