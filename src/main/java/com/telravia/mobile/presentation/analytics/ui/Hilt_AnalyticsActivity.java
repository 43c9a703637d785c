/*
 * Hilt base for the analytics activity: it lazily builds one ActivityComponentManager, hands out
 * its component and sends ViewModel creation through Hilt's factory. The constructor registers a
 * context-available listener that calls the subclass's inject(), so members are injected as soon
 * as a context exists. Both generatedComponent() and componentManager() create the manager under
 * the same lock, so whichever runs first creates it and the other reuses it.
 */
package com.telravia.mobile.presentation.analytics.ui;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.telravia.multi_backstack.BackStackActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


public abstract class Hilt_AnalyticsActivity extends BackStackActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first null check sees a fully built manager published by another
     * thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;

    public Hilt_AnalyticsActivity() {
        this.componentManagerLock = new Object();
        // Injection runs once the activity has a context, before onCreate.
        this.addOnContextAvailableListener(context -> inject());
    }

    public final Object generatedComponent() {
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

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the default one, so ViewModels without Hilt bindings still come
        // from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Implemented by the subclass and invoked from the listener registered in the constructor.
     */
    public abstract void inject();
}
