/*
 * Provides Hilt injection for AccountHelpFragment, which must extend this class, filling its
 * analyticsFragmentHelper. Both onAttach overloads set up the fragment-bound context wrapper
 * before calling inject, so the component is used only after the wrapper exists. From then on,
 * getContext returns that wrapper and onGetLayoutInflater clones the inflater around it. The state
 * lives in three fields that are set once and not cleared here.
 */
package com.telravia.mobile.presentation.login.login.signin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AccountHelpFragment extends SimpleAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // The flag defaults to false until the first initialization, so a fragment without a host
        // returns null. Once the flag has been read as true, a missing host no longer returns null
        // and the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Creation happens once, so a later attach keeps the first wrapper, and
            // onAttach(Activity) relies on that to spot a change of activity.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // This guard prevents a second injection when both attach overloads run during one attach.
        if (!this.injected) {
            this.injected = true;
            AccountHelpFragment_GeneratedInjector accountHelpFragment_GeneratedInjector = (AccountHelpFragment_GeneratedInjector) generatedComponent();
            AccountHelpFragment accountHelpFragment = (AccountHelpFragment) this;
            accountHelpFragment.analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) accountHelpFragment_GeneratedInjector).analyticsFragmentHelper();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone makes inflated views get the fragment-bound wrapper rather than the plain
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper componentContext = this.componentContext;
        // If the stored wrapper's activity differs from the incoming one, for example A versus B
        // after recreation, checkState fails instead of letting the stale wrapper be reused.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
