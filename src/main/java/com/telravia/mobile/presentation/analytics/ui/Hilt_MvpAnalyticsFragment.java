/*
 * Hilt base for the MVP analytics fragment, built on MvpAppCompatFragment. It lazily owns one
 * FragmentComponentManager, whose component both injects this fragment and backs the ViewModel
 * factory. On attach it first builds a component context wrapper from the host, then runs a single
 * injection of MvpAnalyticsFragment. getContext() and onGetLayoutInflater() return that wrapper,
 * so later lookups stay inside the fragment component.
 */
package com.telravia.mobile.presentation.analytics.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.arellomobile.mvp.MvpAppCompatFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MvpAnalyticsFragment extends MvpAppCompatFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * Volatile for the double-checked locking in generatedComponent() and componentManager(); both
     * lock on componentManagerLock, so at most one manager is created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * False until initializeComponentContext runs; after that it holds the flag
     * FragmentGetContextFix reads from the host context.
     */
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_MvpAnalyticsFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public final Object generatedComponent() {
        // The first check skips locking once the manager exists; the second check, under the lock,
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized(componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /** The fragment's component manager, created once on first use as generatedComponent does. */
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory replaces the inherited one and receives it as the fallback for
        // ViewModels Hilt does not create itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Built around the raw host context from super, not this.getContext(), which would
            // call back into this method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Flagged first so that the second onAttach overload returns without injecting again.
            this.injected = true;
            MvpAnalyticsFragment_GeneratedInjector injector = (MvpAnalyticsFragment_GeneratedInjector)this.generatedComponent();
            injector.injectMvpAnalyticsFragment((MvpAnalyticsFragment) this);
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A first attach passes because no wrapper exists yet; a later attach must come from the
        // activity the wrapper was built around.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
