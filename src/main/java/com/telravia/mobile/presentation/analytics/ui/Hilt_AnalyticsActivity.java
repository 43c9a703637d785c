package com.telravia.mobile.presentation.analytics.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity$1;
import androidx.appcompat.app.AppCompatActivity$2;
import androidx.lifecycle.ViewModelProvider$Factory;
import androidx.paging.ConflatedEventBus;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl;
import com.telravia.multi_backstack.BackStackActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;
import java.util.Set;

/**
 * Builds Hilt's activity component on first use and sends default ViewModel creation through
 * Hilt's factory.
 */
public abstract class Hilt_AnalyticsActivity extends BackStackActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;

    public Hilt_AnalyticsActivity() {
        // The cast means only an AnalyticsActivity may run this constructor; any other subclass
        // fails with ClassCastException.
        this.mSavedStateRegistryController.savedStateRegistry.registerSavedStateProvider("androidx:appcompat", new AppCompatActivity$1((AnalyticsActivity) this));
        this.addOnContextAvailableListener(new AppCompatActivity$2(this, 0));
        this.componentManagerLock = new Object();
        this.addOnContextAvailableListener(new AppCompatActivity$2(this, 1));
    }

    public final Object generatedComponent() {
        // The volatile field lets the unlocked first read see a fully built manager, and the
        // second check stops two threads from each building one.
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized(componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider$Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The Hilt factory wraps the default one, so ViewModels without Hilt bindings still come
        // from the default factory; requireNonNull fails fast if it is null.
        ConflatedEventBus factoryFactory = ((DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl) (DefaultViewModelFactories$ActivityEntryPoint)EntryPoints.get(DefaultViewModelFactories$ActivityEntryPoint.class, this)).getHiltInternalFactoryFactory();
        return new HiltViewModelFactory((Set)factoryFactory.state, Objects.requireNonNull(defaultViewModelProviderFactory), (ViewModelComponentBuilder)factoryFactory.flow);
    }

    public abstract void inject();
}
