/*
 * Gives the caller-ID enable dialog a Hilt component context and sets its analyticsFragmentHelper
 * on attach. Whichever onAttach overload runs first calls super, builds a single ContextWrapper
 * over the host context and injects. The null check on componentContext and the injected flag turn
 * repeat calls into no-ops. getContext and onGetLayoutInflater both expose that wrapper.
 */
package com.telravia.mobile.presentation.main.more.callerid.enable;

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

public abstract class Hilt_EnableCallerIdDialogFragment extends DialogAnalyticsFragment {
    public boolean disableGetContextFix;
    public boolean injected = false;
    public ContextWrapper componentContext;

    public Hilt_EnableCallerIdDialogFragment() {
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag off, there is no host context, so null is
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The first wrapper is kept for the fragment's life; disableGetContextFix is read at the
        // same moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            EnableCallerIdDialogFragment_GeneratedInjector injector = (EnableCallerIdDialogFragment_GeneratedInjector) this.generatedComponent();
            ((EnableCallerIdDialogFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector)
                    .analyticsFragmentHelper();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware wrapper so views it inflates can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentContext;
        // Fails with this message when a wrapper kept from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
