package com.telravia.mobile.presentation.platform;

import android.app.Application;
import android.provider.Settings;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingsStateProviderImpl {
    public final Application application;
    public final StateFlowImpl canDrawOverlays;

    public SettingsStateProviderImpl(Application application) {
        this.application = application;
        // Read once at construction. Nothing in this class updates the value afterwards.
        this.canDrawOverlays = StateFlowKt.MutableStateFlow(Settings.canDrawOverlays(application));
    }
}
