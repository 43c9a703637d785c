/*
 * Gives EnterCodeFragment a context wrapper tied to its fragment component, and fills its
 * analytics helper once the fragment attaches. Both onAttach overloads build the wrapper if needed
 * and then inject. getContext and the layout inflater hand out wrappers, so lookups and inflated
 * views reach the fragment's component. The injected flag stops the helper being set twice when
 * both attach calls run.
 */
package com.telravia.mobile.presentation.login.login.code;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

/**
 * Base for EnterCodeFragment that attaches injection to the fragment lifecycle and hands out a
 * context wrapper bound to this fragment, so lookups through it reach the fragment's component.
 */
public abstract class Hilt_EnterCodeFragment extends SimpleAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, null is returned unless the flag read at first attach switched the
        // context fix off.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Built only once, so later attaches reuse the first wrapper and the flag is read from the
        // first context only.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the cast and assignment, so the second attach callback skips injection.
            this.injected = true;
            EnterCodeFragment_GeneratedInjector enterCodeFragment_GeneratedInjector = (EnterCodeFragment_GeneratedInjector) generatedComponent();
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) enterCodeFragment_GeneratedInjector;
            ((EnterCodeFragment) this).analyticsFragmentHelper = fragmentCImpl.analyticsFragmentHelper();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the fragment get a wrapped context as well, so they resolve
        // against this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment reattached to another activity would keep the old activity's wrapper, so a
        // mismatch fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
