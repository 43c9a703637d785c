/*
 * Hilt base for the plain analytics fragment, with the same attach sequence as the dialog base.
 * Attaching builds a component context wrapper around the host, then injects a BaseFragment once
 * through the component's BaseFragment_GeneratedInjector. getContext() and onGetLayoutInflater()
 * both expose that wrapper, so code that asks the fragment for a context, and views it inflates,
 * resolve through the fragment component.
 */
package com.telravia.mobile.presentation.analytics.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseFragment extends SimpleAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_BaseFragment() {
        this.injected = false;
    }

    /**
     * With the fix left on, a detached fragment reports null; with it disabled, a detached
     * fragment gets the wrapper cached from its last attach.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    // Private: the Hilt bases of the screens below this one (Hilt_TasksListFragment, ...) declare
    // their own, for the wrapper they keep; an override would call back into getContext() forever.
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast needs the component to implement BaseFragment_GeneratedInjector; if it
            // doesn't, the cast throws ClassCastException.
            BaseFragment_GeneratedInjector injector = (BaseFragment_GeneratedInjector)this.generatedComponent();
            injector.injectBaseFragment((BaseFragment) this);
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but gives inflated views the fragment component
        // wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
