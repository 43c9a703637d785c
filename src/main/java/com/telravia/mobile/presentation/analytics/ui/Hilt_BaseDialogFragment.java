/*
 * Hilt base for the dialog analytics fragment: it wraps the host context in a fragment component
 * context, injects members on attach and gives the same wrapper to inflated views. Either onAttach
 * overload builds the wrapper before calling inject(), and the injected flag stops the other
 * overload from injecting again.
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

public abstract class Hilt_BaseDialogFragment extends DialogAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_BaseDialogFragment() {
        this.injected = false;
    }

    /**
     * While detached it returns null unless the get-context fix was turned off; otherwise it
     * returns the wrapper, not the raw host context.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is read only when the wrapper is built, so it stays false until the first
            // wrapper exists.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting so that a nested or repeated call returns at once.
            this.injected = true;
            BaseDialogFragment_GeneratedInjector injector = (BaseDialogFragment_GeneratedInjector)this.generatedComponent();
            injector.injectBaseDialogFragment((BaseDialogFragment) this);
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails when an earlier attach built the wrapper around a different activity; a first
        // attach passes because the wrapper is still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
