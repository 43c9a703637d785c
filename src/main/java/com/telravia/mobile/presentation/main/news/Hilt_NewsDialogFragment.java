/*
 * Base for NewsDialogFragment that, on attach, wraps the host context through
 * FragmentComponentManager and fills analyticsFragmentHelper from the fragment component. Both
 * onAttach overloads call initializeComponentContext and then inject; a null check and the
 * injected flag let each do its work once per instance. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so callers and inflated views see one tied to this fragment.
 */
package com.telravia.mobile.presentation.main.news;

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

public abstract class Hilt_NewsDialogFragment extends DialogAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With the host context gone and the fix enabled, this returns null. With the fix
        // disabled, the wrapper cached on the first attach is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Runs after super.onAttach, so super.getContext() is non-null here. The flag is read once
     * from that same context.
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
            // The component is cast first to the injector interface and then to the concrete
            // component class, which exposes analyticsFragmentHelper. Casting this to
            // NewsDialogFragment fails for any other subclass.
            NewsDialogFragment_GeneratedInjector injector = (NewsDialogFragment_GeneratedInjector) generatedComponent();
            NewsDialogFragment fragment = (NewsDialogFragment) this;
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
        // A fresh wrapper is built around the inflater on every call, not the cached
        // componentContext.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists from an earlier attach and its activity differs from
        // the new one, as when a retained fragment is reattached to a new activity instance.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
