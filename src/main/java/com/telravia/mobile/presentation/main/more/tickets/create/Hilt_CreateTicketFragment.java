/*
 * Injects the ticket-creation fragment through its Hilt component. Attaching builds a context
 * wrapper around the host context, then copies analyticsFragmentHelper into the fragment once.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so later lookups and inflated
 * views reach the same component. The three fields are set on the first attach and reused after
 * it.
 */
package com.telravia.mobile.presentation.main.more.tickets.create;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CreateTicketFragment extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before any attach the flag is still false, so a null host context yields null. Once the
        // flag has been read as true, a detached fragment keeps returning its existing wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both values.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            CreateTicketFragment_GeneratedInjector injector = (CreateTicketFragment_GeneratedInjector) generatedComponent();
            ((CreateTicketFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector)
                    .analyticsFragmentHelper();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The parent attach runs first so that super.getContext() is set before the wrapper is
        // built from it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater ffLayoutInflater = super.onGetLayoutInflater(bundle);
        return ffLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(ffLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper ffContextWrapper = componentContext;
        // An existing wrapper must point at this same activity, so reattaching to a different
        // activity fails here rather than keeping the old component.
        Preconditions.checkState(ffContextWrapper == null || FragmentComponentManager.findActivity(ffContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
