/*
 * Wires PreviewSettingsFragment, an AbstractSettingsFragment over some
 * SettingsFieldsOwnerPresentation type O, into the Hilt fragment component. Attaching first builds
 * a context wrapper bound to this fragment, then inject sets analyticsFragmentHelper from the
 * fragment component. getContext returns that cached wrapper, and onGetLayoutInflater clones the
 * inflater into a fresh wrapper, so both route lookups through this fragment. componentContext and
 * injected are per-instance state that keep wrapping and injection to a single run.
 */
package com.telravia.mobile.presentation.main.previewfields;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.main.base.AbstractSettingsFragment;
import com.telravia.mobile.presentation.main.base.settings.SettingsFieldsOwnerPresentation;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PreviewSettingsFragment<O extends SettingsFieldsOwnerPresentation>
        extends AbstractSettingsFragment<O> {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host yet, null comes back unless the flag taken from the host turned this check
        // off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is made once and reused, and the flag is captured from the same host context
        // at that moment.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(
                    context,
                    this
            );
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Guards against a second injection when onAttach(Context) passes on to onAttach(Activity)
        // during the same attach.
        if (!injected) {
            injected = true;
            PreviewSettingsFragment_GeneratedInjector injector =
                    ((PreviewSettingsFragment_GeneratedInjector) generatedComponent());
            PreviewSettingsFragment view = (PreviewSettingsFragment) (Object) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            // Only analyticsFragmentHelper is injected here; any other fields of the fragment have
            // to be set elsewhere.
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
        // A new wrapper is created per call around the inflater, not reusing componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when a fragment that already has a wrapper is attached
        // to another activity, for example one kept across activity recreation.
        Preconditions.checkState(componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
