package com.telravia.mobile.presentation.main.platform;

import android.app.Application;
import android.app.role.RoleManager;
import android.os.Build;

import com.telravia.mobile.domain.platform.RoleStateProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Exposes the role state as a StateFlow. Its value is read when this object is built and again on
 * each update().
 */
public final class RoleStateProviderImpl implements RoleStateProvider {
    public final Application application;

    public final Lazy<RoleManager> roleManager$delegate;

    public final MutableStateFlow<Boolean> isCallScreeningRoleHeld;

    public RoleStateProviderImpl(Application application) {
        this.application = application;
        // Lazy and synchronized, so concurrent first reads build a single manager.
        roleManager$delegate = LazyKt.lazy(() -> application.getSystemService(RoleManager.class));
        boolean isRoleHeld;
        // RoleManager exists only from API 29. Older devices, or a null manager, report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = roleManager$delegate.getValue();
            isRoleHeld = roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING);
        } else {
            isRoleHeld = false;
        }
        // The initial value; update() reads the role again.
        isCallScreeningRoleHeld = StateFlowKt.MutableStateFlow(isRoleHeld);
    }

    /** Whether the app holds the call-screening role, updated by update(). */
    @Override
    public final StateFlow<Boolean> isCallScreeningRoleHeld() {
        return isCallScreeningRoleHeld;
    }

    /** RoleManager exists only from API 29; older devices have no call screening role. */
    @Override
    public final boolean isCallScreeningRoleAvailable() {
        RoleManager roleManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? roleManager$delegate.getValue() : null;
        return roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING);
    }

    /**
     * The user can grant or take the call-screening role in the system settings while the app is
     * in the background, so the main screen calls this whenever it comes back.
     */
    public final void update() {
        RoleManager roleManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? roleManager$delegate.getValue() : null;
        isCallScreeningRoleHeld.setValue(roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING));
    }
}
