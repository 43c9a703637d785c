/*
 * Base class for the year-results dialog fragment that injects its analytics helper on attach.
 * Both onAttach overloads create a wrapped component context once and then call inject, and a flag
 * keeps injection to one run. getContext and onGetLayoutInflater return wrapped contexts, so the
 * dialog and the views it inflates resolve through the fragment component.
 */
package com.telravia.mobile.presentation.main.promo;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_YearResultsDialogFragment extends BaseDialogFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag is set before the lookup, so the second pass through inject is a no-op. That
        // second pass happens when onAttach(Context) reaches onAttach(Activity) through the
        // androidx base class.
        if (!this.injected) {
            this.injected = true;
            YearResultsDialogFragment_GeneratedInjector injector = (YearResultsDialogFragment_GeneratedInjector) generatedComponent();
            ((YearResultsDialogFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).analyticsFragmentHelper();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$22();
        inject();
    }

    public final void initializeComponentContext$22() {
        if (this.componentContext == null) {
            // The wrapper is built only on the first call, and every later getContext or attach
            // reuses it.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag is read once, alongside the wrapper, and controls whether a detached
            // fragment still returns the stored wrapper.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // If there is no base context and the flag is false, the method returns null. Otherwise it
        // returns the wrapper, creating it first if it is still missing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$22();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context that wraps it, so inflated views can look up this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Re-attaching to the same activity passes, but an existing wrapper tied to a different
        // activity throws IllegalStateException with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$22();
        inject();
    }
}
