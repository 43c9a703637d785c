/*
 * Wires a loyalty-account fragment into Hilt's dependency graph: on attach it wraps the host
 * context in a component context once, then injects its analytics helper once. The wrapped context
 * is shared by getContext and by layout inflation, so views inflated by this fragment see the
 * component context instead of the raw one. The two onAttach overloads run the same setup, and the
 * injected and componentContext flags keep a second attach from repeating the work.
 */
package com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoyaltyAccountFragment extends SimpleAnalyticsFragment {
    /**
     * Null until the first attach or a getContext call after attach; after that it is created once
     * and reused.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null, so this returns null, as a plain fragment
        // would, unless the flag read from FragmentGetContextFix disables that behaviour.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Must run after super.onAttach, because it wraps super.getContext(); both fields are
            // set together in this single lazy block.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Guarded so that when both onAttach overloads run for the same attach, injection happens
        // only once.
        if (!this.injected) {
            this.injected = true;
            // The cast to LoyaltyAccountFragment assumes that class is the only subclass; the
            // helper comes from the fragment-scoped component.
            LoyaltyAccountFragment_GeneratedInjector injector = (LoyaltyAccountFragment_GeneratedInjector) generatedComponent();
            ((LoyaltyAccountFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).analyticsFragmentHelper();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach comes first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component wrapper so that views inflated through it can reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // Re-attaching to a different activity throws IllegalStateException, because the cached
        // wrapper would still point at the old activity.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
