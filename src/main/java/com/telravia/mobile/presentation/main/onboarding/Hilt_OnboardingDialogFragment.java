/*
 * Base for OnboardingDialogFragment that wraps the attached host context through
 * FragmentComponentManager and injects analyticsFragmentHelper. Both onAttach paths call
 * initializeComponentContext and then inject, and each of these skips its work after the first run
 * on an instance. The wrapper is what getContext returns, and onGetLayoutInflater clones the
 * inflater into a wrapped context.
 */
package com.telravia.mobile.presentation.main.onboarding;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnboardingDialogFragment extends DialogAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // When detached and the fix is enabled, this returns null. When the fix is disabled, it
        // keeps returning the wrapper built at first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * The wrapper is created once and never cleared, so later attaches reuse it; the flag comes
     * from the host context at that first call.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The injector interface is cast down to the concrete component to reach
            // analyticsFragmentHelper, and this must really be an OnboardingDialogFragment.
            OnboardingDialogFragment_GeneratedInjector injector = (OnboardingDialogFragment_GeneratedInjector) generatedComponent();
            OnboardingDialogFragment fragment = (OnboardingDialogFragment) this;
            fragment.analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).analyticsFragmentHelper();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made per inflater instead of reusing componentContext.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper whose activity differs from the one being attached fails the check,
        // for example a retained instance reattached after the activity is recreated.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
