/*
 * Wires a bottom sheet into Hilt dependency injection. It lazily builds one
 * FragmentComponentManager per instance and wraps the fragment's context with it, so getContext
 * and inflated views resolve through the fragment's component. Default ViewModel creation is
 * routed through Hilt's fragment factory. Either onAttach overload first builds the wrapped
 * context and then looks up the component once, guarded by the injected flag. componentContext and
 * disableGetContextFix are filled together on first use and kept for the fragment's life.
 */
package com.telravia.mobile.presentation.main.chats.links;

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

public abstract class Hilt_PaymentLinksBottomSheetFragment extends BaseWrappingBottomSheet implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null checks in generatedComponent and componentManager see a
     * manager that another thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips locking once the manager exists, and the
        // inner check under the lock stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    FragmentComponentManager newManager = new FragmentComponentManager(this);
                    this.componentManager = newManager;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /** The fragment's component manager, built once (the same double-checked creation). */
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

    public final Context getContext() {
        // Once the fragment is detached the base context is null, and null is returned instead of
        // the stale wrapper unless the flag read at first initialization disables this.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once alongside the wrapper, since both sit under the same null check.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // Set before the component lookup, so a second onAttach call, from either overload,
            // does not repeat it.
            this.injected = true;
            ((PaymentLinksBottomSheetFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context makes views inflated for this fragment see
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects attaching to a different activity, where the wrapper built for the first
        // activity would otherwise be reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((PaymentLinksBottomSheetFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
