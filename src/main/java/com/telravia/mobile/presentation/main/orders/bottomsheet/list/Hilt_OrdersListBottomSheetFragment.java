/*
 * Gives the orders-list bottom sheet a component-aware context, a lazily made component manager
 * and a view-model factory backed by that component. componentManager() and generatedComponent()
 * share one manager, created under componentManagerLock by whichever runs first. On attach, the
 * context wrapper is built once and the component is fetched once, guarded by injected, though no
 * field is assigned from it. Afterwards getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory serve the wrapper or component-backed objects in place of the
 * plain ones.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.list;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrdersListBottomSheetFragment extends BaseWrappingBottomSheet implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * volatile lets the unlocked null check see a manager that another thread stored inside the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    /** The manager of this fragment's component, made once on first use. */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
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

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // Uses the same double-checked creation as componentManager(), so both methods end up on
        // the single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no attach yet, disableGetContextFix is false and a missing host context yields
        // null. Once the flag has been read as true, the stale wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's fragment factory as its fallback, not
        // dropped.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is taken only at first wrapper creation, so it keeps that value.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // No field is assigned; the cast only requires the component to implement
            // OrdersListBottomSheetFragment_GeneratedInjector. injected is set first, so a failed
            // cast is not retried.
            this.injected = true;
            ((OrdersListBottomSheetFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's own context anew, so views inflated through the clone see
        // the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // The base Activity overload only marks the super call as made.
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Reached from androidx's onAttach(Context) when the host has an activity, so on a first
        // attach the wrapper is null and the check passes. Attaching again to a different activity
        // throws IllegalStateException.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((OrdersListBottomSheetFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
