package com.telravia.mobile;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TelraviaApp. It owns the singleton component, which the manager builds on the first
 * generatedComponent() call and keeps for the life of the process, and it fills TelraviaApp's
 * fields at the start of onCreate.
 */
public abstract class Hilt_TelraviaApp extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerTelraviaApp_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_TelraviaApp.this)).build();
        }
    });

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    public void hiltInternalInject() {
        // Fields are filled once, even if onCreate is entered again.
        if (!this.injected) {
            this.injected = true;
            ((TelraviaApp_GeneratedInjector) generatedComponent()).injectTelraviaApp(UnsafeCasts.<TelraviaApp>unsafeCast(this));
        }
    }
}
