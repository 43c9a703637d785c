/*
 * Wires MgUserPickerFragment into the Hilt fragment component before it is used. On attach,
 * initializeComponentContext wraps the host context once in a wrapper bound to this fragment, and
 * inject then fills analyticsFragmentHelper from the component returned by generatedComponent().
 * getContext and onGetLayoutInflater hand out that wrapper, so lookups made through them reach
 * this fragment's component rather than the bare host. componentContext and injected are shared
 * state that keep each step to one run per instance.
 */
package com.telravia.mobile.presentation.main.pickers.mg.user;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel;
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MgUserPickerFragment<Filter> extends ExtraPickerFragment<Filter> {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and null is returned unless the flag read
        // from the host has turned this guard off; otherwise the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(
                    context,
                    this
            );
            // The flag is read from the host context once, together with the wrapper, and only
            // matters to getContext.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this, and the framework's onAttach(Context) can itself call
        // onAttach(Activity), so the flag stops one attach from injecting twice.
        if (!injected) {
            injected = true;
            MgUserPickerFragment_GeneratedInjector injector =
                    ((MgUserPickerFragment_GeneratedInjector) generatedComponent());
            MgUserPickerFragment view = (MgUserPickerFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            view.analyticsFragmentHelper = fragmentCImpl.analyticsFragmentHelper();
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach to a different activity throws IllegalStateException here, because the
        // cached wrapper still leads to the first activity.
        Preconditions.checkState(componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
