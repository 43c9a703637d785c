/*
 * Supplies Hilt injection for SelectCrmFragment, which must extend this class, setting its
 * analyticsFragmentHelper from the fragment component. On attach, the fragment-bound context
 * wrapper is created first and injection follows, in that order in both onAttach overloads.
 * getContext and onGetLayoutInflater then return contexts based on that wrapper. The fields
 * componentContext, disableGetContextFix and injected hold per-instance state that is set once.
 */
package com.telravia.mobile.presentation.login.login.crmselect;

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

public abstract class Hilt_SelectCrmFragment extends SimpleAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A fragment with no host returns null while the flag is still its default false. Once the
        // flag has been read as true, the cached wrapper is returned even when there is no host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built only on the first call, and the flag is read from the same host
            // context at that moment.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // This guard stops a second injection when onAttach(Context) and onAttach(Activity) both
        // reach this method.
        if (!this.injected) {
            this.injected = true;
            SelectCrmFragment_GeneratedInjector selectCrmFragment_GeneratedInjector = (SelectCrmFragment_GeneratedInjector) generatedComponent();
            SelectCrmFragment selectCrmFragment = (SelectCrmFragment) this;
            selectCrmFragment.analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) selectCrmFragment_GeneratedInjector).analyticsFragmentHelper();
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
        // The inflater is cloned with a wrapper around it, so views inflated here see this
        // fragment's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper componentContext = this.componentContext;
        // For example, a wrapper created under activity A followed by an attach to activity B
        // makes sameActivity false, and checkState then fails.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
