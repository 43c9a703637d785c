/*
 * Hilt base for the ticket category picker, keeping the Filter type parameter of
 * ExtraPickerFragment. Attaching wraps the host context with the fragment's component and injects
 * analyticsFragmentHelper a single time. getContext returns that wrapper, and onGetLayoutInflater
 * clones the inflater over a new wrapper, so the picker's views reach the same component.
 */
package com.telravia.mobile.presentation.main.more.tickets.create.category;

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

public abstract class Hilt_TicketCategoryPickerFragment<Filter> extends ExtraPickerFragment<Filter> {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Guards calls made before attach: with no host context and the fix flag not yet read, the
        // result is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // A null componentContext is the not-yet-initialized marker. The flag is read from the
        // same host context that the wrapper is built on.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component is cast twice: first to the injector type, then to the
            // concrete fragment component that exposes the helper.
            TicketCategoryPickerFragment_GeneratedInjector injector = (TicketCategoryPickerFragment_GeneratedInjector) generatedComponent();
            ((TicketCategoryPickerFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector)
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
        return ffLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(ffLayoutInflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper ffContextWrapper = componentContext;
        // Checks that a wrapper made on an earlier attach belongs to the activity now passed in.
        Preconditions.checkState(ffContextWrapper == null || FragmentComponentManager.findActivity(ffContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
