package com.telravia.mobile.presentation.main.platform;

import android.app.Application;
import android.app.role.RoleManager;
import android.os.Build;

import com.telravia.mobile.domain.platform.RoleStateProvider;
import com.yandex.metrica.impl.ob.Jj$$ExternalSyntheticApiModelOutline0;

import kotlin.SynchronizedLazyImpl;
import kotlin.collections.ArraysKt___ArraysKt$withIndex$1;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Exposes the role state as a StateFlow. Its value is read once, when this object is built.
 */
public final class RoleStateProviderImpl implements RoleStateProvider {
    public final Application application;

    public final SynchronizedLazyImpl roleManager$delegate;

    public final StateFlowImpl isCallScreeningRoleHeld;

    public RoleStateProviderImpl(Application application) {
        this.application = application;
        // Lazy and synchronized, so concurrent first reads build a single manager.
        roleManager$delegate = new SynchronizedLazyImpl(new ArraysKt___ArraysKt$withIndex$1(7, this));
        boolean isRoleHeld;
        // RoleManager exists only from API 29. Older devices, or a null manager, report false.
        if (Build.VERSION.SDK_INT >= 29) {
            RoleManager roleManager = (RoleManager) roleManager$delegate.getValue();
            isRoleHeld = roleManager != null && Jj$$ExternalSyntheticApiModelOutline0.m$1(roleManager);
        } else {
            isRoleHeld = false;
        }
        // Only the initial value is set here. Nothing in this class updates it afterwards.
        isCallScreeningRoleHeld = StateFlowKt.MutableStateFlow(isRoleHeld);
    }
}
