package com.telravia.mobile.domain.platform

import kotlinx.coroutines.flow.Flow

/** Runtime permission state of the app. */
interface PermissionStateProvider {
    /** Whether [permission] is granted, emitted again whenever that may have changed. */
    fun observeIsPermissionGranted(permission: String): Flow<Boolean>
}
