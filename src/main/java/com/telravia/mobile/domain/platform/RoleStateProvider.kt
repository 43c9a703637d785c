package com.telravia.mobile.domain.platform

import kotlinx.coroutines.flow.StateFlow

/** Android roles the app holds. */
interface RoleStateProvider {
    /** Whether the app holds the call screening role (needed for caller ID). */
    val isCallScreeningRoleHeld: StateFlow<Boolean>
}
