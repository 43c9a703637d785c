/*
 * Checks that the caller ID use case emits true only when the call screening role is held and the
 * app may draw over other apps. A fake role provider holds the role in a mutable flow, and
 * Robolectric's settings shadow controls the overlay permission. The role flow is changed in place
 * between checks, so each later first() call sees the new value from the same use case.
 */
package com.telravia.mobile.domain.interactor

import com.telravia.mobile.domain.interactor.caller_id.IsCallerIdEnabledUseCase
import com.telravia.mobile.domain.platform.RoleStateProvider
import com.telravia.mobile.presentation.platform.SettingsStateProviderImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSettings

@RunWith(AppTestRunner::class)
class IsCallerIdEnabledUseCaseTest {

    private val role = object : RoleStateProvider {
        // A MutableStateFlow, so the test can flip the role and the use case's flow picks up the
        // change.
        override val isCallScreeningRoleHeld = MutableStateFlow(true)
        override fun isCallScreeningRoleAvailable() = true
    }

    @Test
    fun `caller ID needs both the call screening role and drawing over other apps`() = runBlocking {
        // Set before the settings provider is built.
        ShadowSettings.setCanDrawOverlays(true)
        val useCase = IsCallerIdEnabledUseCase(role, SettingsStateProviderImpl(RuntimeEnvironment.getApplication()))
        assertTrue(useCase.execute().first())

        role.isCallScreeningRoleHeld.value = false
        assertFalse(useCase.execute().first())

        role.isCallScreeningRoleHeld.value = true
        ShadowSettings.setCanDrawOverlays(false)
        // After the overlay permission changes, a fresh use case and settings provider are built
        // instead of reusing the first pair.
        val withoutOverlays = IsCallerIdEnabledUseCase(role, SettingsStateProviderImpl(RuntimeEnvironment.getApplication()))
        assertFalse(withoutOverlays.execute().first())
    }
}
