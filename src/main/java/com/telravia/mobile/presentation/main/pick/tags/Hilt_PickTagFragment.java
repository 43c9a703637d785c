/*
 * Base for the pick-tag fragment that hooks Hilt injection into the fragment lifecycle. On attach
 * it builds a component context wrapper once and then injects analyticsFragmentHelper into the
 * PickTagFragment subclass once. getContext and the layout inflater hand out wrapped contexts, so
 * lookups made through them reach the fragment's component.
 */
package com.telravia.mobile.presentation.main.pick.tags;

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

public abstract class Hilt_PickTagFragment extends SimpleAnalyticsFragment {
    public boolean disableGetContextFix;
    public ContextWrapper componentContext = null;
    public boolean injected = false;

    /**
     * The inflater is cloned around a wrapper tied to this fragment, so views inflated from it
     * receive that wrapper as their context.
     */
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The body runs only while no wrapper exists, so later calls keep the first wrapper and the
     * flag read at that time.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, the activity it wraps must be the one now being attached,
        // otherwise checkState fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final Context getContext() {
        // With no base context and the flag unset, null is returned; when the flag is set, the
        // wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void inject() {
        // The flag is set before injecting, so a second attach skips this block.
        if (!this.injected) {
            this.injected = true;
            // The casts require this object to be a PickTagFragment and the component to be the
            // generated fragment component, otherwise they throw ClassCastException.
            PickTagFragment_GeneratedInjector pickTagFragment_GeneratedInjector = (PickTagFragment_GeneratedInjector) generatedComponent();
            PickTagFragment pickTagFragment = (PickTagFragment) this;
            pickTagFragment.analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) pickTagFragment_GeneratedInjector).analyticsFragmentHelper();
        }
    }
}
