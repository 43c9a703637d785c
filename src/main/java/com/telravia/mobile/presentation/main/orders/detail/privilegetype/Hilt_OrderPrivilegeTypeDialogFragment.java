/*
 * Supplies a dialog fragment with its own component manager, a Hilt-aware context and a view model
 * factory, and runs a one-time injection step on attach. componentManager() and
 * generatedComponent() share one lazily built FragmentComponentManager behind a lock. Each
 * onAttach overload wraps the host context first, then asks that manager for the component, so the
 * wrapper exists before the component is built. getDefaultViewModelProviderFactory routes view
 * model creation through Hilt's fragment factory. Injection is written inline in both overloads
 * rather than in a shared method.
 */
package com.telravia.mobile.presentation.main.orders.detail.privilegetype;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderPrivilegeTypeDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper over the host context; stays null until initializeComponentContext first runs with a
     * host present.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Private monitor for the lazy build; locking on it avoids contention with other code that
     * synchronises on the fragment.
     */
    public final Object componentManagerLock = new Object();
    /**
     * One flag covers both attach overloads, so the injection block runs at most once per
     * instance.
     */
    public boolean injected = false;

    /** The manager of this fragment's component, made once on first use. */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked: the second null test stops two threads that both passed the first
            // from each building a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns null when detached and the flag is false; otherwise the cached wrapper, built here
     * if attach has not built it yet.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Both this wrapper and the flag come from the same super.getContext() value read
            // during a single call.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Same guard as in the Activity overload; whichever overload runs first does the work.
        if (!this.injected) {
            this.injected = true;
            // The cast fails with ClassCastException if the component does not implement this
            // injector interface.
            OrderPrivilegeTypeDialogFragment_GeneratedInjector orderPrivilegeTypeDialogFragment_GeneratedInjector = (OrderPrivilegeTypeDialogFragment_GeneratedInjector) generatedComponent();
            OrderPrivilegeTypeDialogFragment orderPrivilegeTypeDialogFragment = (OrderPrivilegeTypeDialogFragment) this;
            orderPrivilegeTypeDialogFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper around the inflater rather than reusing componentContext.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper tied to another activity means this instance was kept across hosts; checkState
        // throws IllegalStateException in that case.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Same steps as in the Context overload, repeated so this path is complete when it
            // runs first.
            OrderPrivilegeTypeDialogFragment_GeneratedInjector orderPrivilegeTypeDialogFragment_GeneratedInjector = (OrderPrivilegeTypeDialogFragment_GeneratedInjector) generatedComponent();
            OrderPrivilegeTypeDialogFragment orderPrivilegeTypeDialogFragment = (OrderPrivilegeTypeDialogFragment) this;
            orderPrivilegeTypeDialogFragment_GeneratedInjector.getClass();
        }
    }
}
