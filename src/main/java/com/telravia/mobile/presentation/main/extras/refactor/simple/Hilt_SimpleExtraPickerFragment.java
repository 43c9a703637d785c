/*
 * Supplies SimpleExtraPickerFragment with its dependencies and a context bound to the fragment's
 * Hilt component. Attaching builds the wrapper once and then runs inject, which sets
 * analyticsFragmentHelper from the fragment component and iCharts from a provider in the singleton
 * component. The injected flag makes injection happen at most once per instance. getContext and
 * onGetLayoutInflater expose wrapped contexts so views resolve through the component. Unlike the
 * tags and users variants, these methods are not final and initializeComponentContext is private.
 */
package com.telravia.mobile.presentation.main.extras.refactor.simple;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.domain.IChats;
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel;
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SimpleExtraPickerFragment<Filter> extends ExtraPickerFragment<Filter> {
    public boolean disableGetContextFix;
    public boolean injected = false;

    public ContextWrapper componentContext;

    @Override
    public Context getContext() {
        // A detached fragment gets null, since the flag is only read once the wrapper is first
        // built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        // The wrapper and flag are set together on first use and reused afterwards.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            SimpleExtraPickerFragment_GeneratedInjector injector = ((SimpleExtraPickerFragment_GeneratedInjector) generatedComponent());
            SimpleExtraPickerFragment fragment = ((SimpleExtraPickerFragment) (Object) this);
            // This one component reference serves both fields below.
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl component = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = component.analyticsFragmentHelper();
            // IChats is taken from the singleton component's provider reached through
            // singletonCImpl, not from the fragment component itself.
            fragment.iCharts = (IChats) component.singletonCImpl.iChatsImplProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject, whose cast chain depends on the fragment
        // component.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation gets a new wrapper around the inflater rather than the cached
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Rejects a second attach whose activity differs from the one the wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

}
