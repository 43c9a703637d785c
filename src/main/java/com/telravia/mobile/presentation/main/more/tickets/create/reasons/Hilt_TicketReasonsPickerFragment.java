/*
 * Hilt base for the ticket reasons picker, generic over the Filter type of ExtraPickerFragment.
 * When attached it builds a component-aware context wrapper, then injects analyticsFragmentHelper
 * exactly once, guarded by the injected flag. The contexts returned by getContext and used by the
 * cloned inflater are wrappers, so dependency lookups from the picker and its views go through the
 * fragment component.
 */
package com.telravia.mobile.presentation.main.more.tickets.create.reasons;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TicketReasonsPickerFragment<Filter> extends ExtraPickerFragment<Filter> {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when the host context is missing and the fix flag is false, which
        // covers every call before the first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Created once per fragment instance. A later attach reuses it, which is why
            // onAttach(Activity) checks it against the new activity.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            TicketReasonsPickerFragment_GeneratedInjector injector = (TicketReasonsPickerFragment_GeneratedInjector) generatedComponent();
            ((TicketReasonsPickerFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector)
                    .analyticsFragmentHelper();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Injection follows wrapper creation, matching the order in the Activity overload.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater ffLayoutInflater = super.onGetLayoutInflater(bundle);
        // This wrapper is built around the inflater and is not cached.
        return ffLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(ffLayoutInflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper ffContextWrapper = componentContext;
        Preconditions.checkState(ffContextWrapper == null || FragmentComponentManager.findActivity(ffContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
