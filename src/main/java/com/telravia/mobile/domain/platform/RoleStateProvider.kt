package com.telravia.mobile.domain.platform

import kotlinx.coroutines.flow.StateFlow

/** Android roles the app holds. */
interface RoleStateProvider {
    /** Whether the app holds the call screening role (needed for caller ID). */
    val isCallScreeningRoleHeld: StateFlow<Boolean>

    /** Whether the device offers the call screening role at all (Android 10 and later). */
    fun isCallScreeningRoleAvailable(): Boolean
}
