/*
 * Gives the marking-code fragment a Hilt-aware context and fills its analytics helper when it
 * attaches to an activity. Both onAttach overloads run the same two steps in order:
 * initializeComponentContext builds one ContextWrapper around the host context and reads the
 * get-context flag, then inject casts the component and assigns analyticsFragmentHelper once.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups made through them
 * resolve against the fragment's component.
 */
package com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode;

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

public abstract class Hilt_MarkingCodeFragment extends SimpleAnalyticsFragment {
    /**
     * Wrapper around the host context, built on the first attach and then kept; null until then.
     */
    public ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is built; when true, getContext keeps returning the cached
     * wrapper even after the host context has gone.
     */
    public boolean disableGetContextFix;
    /**
     * Guards inject so the helper is assigned at most once, although both attach overloads call
     * it.
     */
    public boolean injected = false;

    /**
     * Before the first attach, super.getContext() is null and the flag is still false, so this
     * returns null rather than an unwrapped or stale context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The null check makes repeat calls from getContext and both onAttach overloads reuse the
        // first wrapper and the first flag value.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the lookup, so a second call from the other onAttach overload returns at
            // once.
            this.injected = true;
            MarkingCodeFragment_GeneratedInjector markingCodeFragment_GeneratedInjector = (MarkingCodeFragment_GeneratedInjector) generatedComponent();
            MarkingCodeFragment markingCodeFragment = (MarkingCodeFragment) this;
            // The injector is the fragment component itself, so this cast lets the helper be read
            // straight from it.
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) markingCodeFragment_GeneratedInjector;
            markingCodeFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.analyticsFragmentHelper();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // i.e. one fragment instance attached to two hosts.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
