package com.telravia.mobile.presentation.platform;

import android.app.Application;
import android.provider.Settings;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingsStateProviderImpl {
    public final Application application;
    public final MutableStateFlow<Boolean> canDrawOverlays;

    public SettingsStateProviderImpl(Application application) {
        this.application = application;
        // The initial value; update() reads the setting again.
        this.canDrawOverlays = StateFlowKt.MutableStateFlow(Settings.canDrawOverlays(application));
    }

    /**
     * The overlay permission is switched in the system settings, so the main screen calls this
     * whenever it comes back.
     */
    public final void update() {
        this.canDrawOverlays.setValue(Settings.canDrawOverlays(this.application));
    }
}
