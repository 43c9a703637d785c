/*
 * Base for YearResultsOnboardingDialogFragment that prepares a component-bound context wrapper on
 * attach and then sets analyticsFragmentHelper from the fragment component. Whichever onAttach
 * overload runs, the order is wrapper first and injection second, and both steps do nothing after
 * the first run on an instance. Later getContext calls and the layout inflater use that wrapped
 * context.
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

public abstract class Hilt_YearResultsOnboardingDialogFragment extends DialogAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null comes back only when there is no host context and the fix is enabled; otherwise the
        // cached or newly built wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Must run after super.onAttach so that super.getContext() is the attached host; the null
     * check keeps the first wrapper for the life of the instance.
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
            // Requires the component to be the concrete class with analyticsFragmentHelper and
            // this to be a YearResultsOnboardingDialogFragment; the flag is set before the casts,
            // so a failed cast is not retried.
            YearResultsOnboardingDialogFragment_GeneratedInjector injector = (YearResultsOnboardingDialogFragment_GeneratedInjector) generatedComponent();
            YearResultsOnboardingDialogFragment fragment = (YearResultsOnboardingDialogFragment) this;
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
        // Views inflated through the result get a fresh wrapper bound to this fragment.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on a first attach, with no wrapper yet, or when the same activity
        // attaches again; a different activity fails it.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
