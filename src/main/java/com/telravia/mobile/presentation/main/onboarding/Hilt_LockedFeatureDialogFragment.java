/*
 * Base for LockedFeatureDialogFragment that builds a component context wrapper when the fragment
 * attaches and then injects analyticsFragmentHelper from the fragment component. Either onAttach
 * overload may trigger this; the null check on componentContext and the injected flag keep it to
 * one run per instance. getContext and onGetLayoutInflater return wrapped contexts rather than the
 * raw host.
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

public abstract class Hilt_LockedFeatureDialogFragment extends DialogAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when the host context is absent and the fix is enabled; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Called only after super.onAttach, so the wrapped context and the flag source are both the
     * attached host.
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
            // The cast to LockedFeatureDialogFragment holds only for that subclass, and the
            // component must be the concrete class that provides analyticsFragmentHelper.
            LockedFeatureDialogFragment_GeneratedInjector injector = (LockedFeatureDialogFragment_GeneratedInjector) generatedComponent();
            LockedFeatureDialogFragment fragment = (LockedFeatureDialogFragment) this;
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
        // Each call wraps the inflater anew, so inflated views get a context linked to this
        // fragment.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity while the old wrapper exists fails this check, while
        // a first attach passes because componentContext is still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
