/*
 * Checks that the caller-ID view model's status goes from disabled to enabled when the
 * call-screening role flag flips, with overlays already allowed through Robolectric's
 * ShadowSettings. The role and permission providers are inline fakes backed by MutableStateFlow.
 * The test changes state by assigning a value and then idling the main looper so the LiveData
 * observer gets it. The repositories that IsMeActionGrantedUseCase needs come from a reflection
 * proxy.
 */
package com.telravia.mobile.presentation.main.more.callerid

import android.Manifest
import android.os.Looper
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.caller_id.IsCallerIdEnabledUseCase
import com.telravia.mobile.domain.platform.PermissionStateProvider
import com.telravia.mobile.domain.platform.RoleStateProvider
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.presentation.platform.SettingsStateProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.lang.reflect.Proxy

/** The caller-ID screen of More: its status follows the role, the overlay setting and the permissions. */
@RunWith(AppTestRunner::class)
class CallerIdVMTest {

    /**
     * The role flag starts false and stays mutable so the test can flip it mid-run. Availability
     * is fixed at true so the role path is always offered.
     */
    private val role = object : RoleStateProvider {
        override val isCallScreeningRoleHeld = MutableStateFlow(false)
        override fun isCallScreeningRoleAvailable() = true
    }
    /**
     * Phone state is granted and contacts are denied, so once caller ID is on, the optional
     * control for contacts stays visible. getValue throws NoSuchElementException for any
     * permission not in this map, so asking for another permission fails the test.
     */
    private val granted = mapOf(
        Manifest.permission.READ_PHONE_STATE to MutableStateFlow(true),
        Manifest.permission.READ_CONTACTS to MutableStateFlow(false),
    )
    private val permissions = object : PermissionStateProvider {
        override fun observeIsPermissionGranted(permission: String): Flow<Boolean> = granted.getValue(permission)
    }

    @Test
    fun `CA4 caller ID turns on with the call screening role, and asks for contacts still denied`() {
        val application = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        val model = CallerIdVM(
            application,
            IsMeActionGrantedUseCase(proxy<MeRepository>(), proxy<DevModeRepository>()),
            IsCallerIdEnabledUseCase(role, SettingsStateProviderImpl(application)),
            permissions,
        )
        var state: CallerIdVM.Model? = null
        // observeForever needs no lifecycle owner. The observer keeps the latest Model in state,
        // which is read after each idle.
        model.model.observeForever { state = it }
        // Runs the tasks queued on the main looper so emissions reach the observer before the
        // asserts read state.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(application.getString(R.string.caller_id_status_disabled), state!!.status)
        assertTrue(state!!.isEnableControlVisible)
        assertFalse(state!!.isEnableOptionalControlVisible)

        // The role flag is the only input changed between the two phases, so the new status and
        // controls come from the role alone.
        role.isCallScreeningRoleHeld.value = true
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(application.getString(R.string.caller_id_status_enabled), state!!.status)
        assertTrue(state!!.isDisableControlVisible)
        assertTrue(state!!.isEnableOptionalControlVisible)
    }

    /**
     * Each method of the proxy returns false when its return type is primitive boolean and null
     * otherwise. A proxied call returning any other primitive type would throw on the null.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T
}
