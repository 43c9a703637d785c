package com.telravia.mobile.presentation.platform

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.telravia.mobile.domain.platform.PermissionStateProvider
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the app holds a runtime permission, as a flow per permission. The user can grant or
 * revoke a permission in the system settings while the app is in the background, so the main
 * screen calls update() whenever it comes back.
 */
class PermissionStateProviderImpl(private val application: Application) : PermissionStateProvider {
    private val states = ConcurrentHashMap<String, MutableStateFlow<Boolean>>()

    override fun observeIsPermissionGranted(permission: String): StateFlow<Boolean> =
        states.getOrPut(permission) { MutableStateFlow(isGranted(permission)) }

    fun update() {
        states.forEach { (permission, state) -> state.value = isGranted(permission) }
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED
}
