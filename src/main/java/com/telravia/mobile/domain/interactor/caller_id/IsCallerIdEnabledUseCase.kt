package com.telravia.mobile.domain.interactor.caller_id

import com.telravia.mobile.domain.platform.RoleStateProvider
import com.telravia.mobile.presentation.platform.SettingsStateProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Whether caller ID works: the app holds the call screening role and may draw over other apps.
 */
class IsCallerIdEnabledUseCase(
    private val roleStateProvider: RoleStateProvider,
    private val settingsStateProvider: SettingsStateProviderImpl,
) {
    fun execute(): Flow<Boolean> = combine(
        roleStateProvider.isCallScreeningRoleHeld,
        settingsStateProvider.canDrawOverlays,
        CallerIdFlagsCombiner(0),
    )
}
