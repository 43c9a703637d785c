/*
 * Wires the uneditable ticket-creation fragment into Hilt. On attach it wraps the host context
 * with the fragment's component and sets analyticsFragmentHelper from that component, once. The
 * overridden getContext and onGetLayoutInflater return wrapped contexts, so code and inflated
 * layouts resolve through the same component. Both attach overloads follow the same order: parent
 * attach, then the wrapper, then injection.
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

public abstract class Hilt_CreateUneditableTicketFragment extends BaseFragment {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null while unattached unless the context fix flag read at first attach is true;
        // in that case the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Setting the flag before the lookup makes later attach calls skip this block, so the
        // helper is assigned only once.
        if (!injected) {
            injected = true;
            CreateUneditableTicketFragment_GeneratedInjector injector = (CreateUneditableTicketFragment_GeneratedInjector) generatedComponent();
            ((CreateUneditableTicketFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector)
                    .analyticsFragmentHelper();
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
        LayoutInflater ffLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the inflater rather than reusing
        // componentContext.
        return ffLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(ffLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper ffContextWrapper = componentContext;
        // Fails if a wrapper from an earlier attach belongs to another activity.
        Preconditions.checkState(ffContextWrapper == null || FragmentComponentManager.findActivity(ffContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
