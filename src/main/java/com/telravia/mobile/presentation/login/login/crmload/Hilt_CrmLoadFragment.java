/*
 * Gives CrmLoadFragment, which must extend this class, Hilt injection of its
 * analyticsFragmentHelper field. Each onAttach overload calls initializeComponentContext before
 * inject, so the fragment-bound wrapper exists before the component is used. getContext and the
 * layout inflater then expose that wrapper in place of the host context. The state lives in three
 * fields that are set once and never reset here.
 */
package com.telravia.mobile.presentation.login.login.crmload;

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

public abstract class Hilt_CrmLoadFragment extends SimpleAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach the flag is false, so a missing host context gives null. If the
        // flag is later read as true, the cached wrapper is returned even without a host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The check above means this runs only on the first call, so the wrapper stays tied to
            // the first host.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // This guard makes the two onAttach overloads, which both call inject, assign the field
        // only once.
        if (!this.injected) {
            this.injected = true;
            CrmLoadFragment_GeneratedInjector crmLoadFragment_GeneratedInjector = (CrmLoadFragment_GeneratedInjector) generatedComponent();
            CrmLoadFragment crmLoadFragment = (CrmLoadFragment) this;
            crmLoadFragment.analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) crmLoadFragment_GeneratedInjector).analyticsFragmentHelper();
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
        // Views inflated through this clone receive the fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper componentContext = this.componentContext;
        // If the saved wrapper resolves to a different activity than the one now attaching,
        // checkState fails. A fragment kept across activity recreation would otherwise carry a
        // wrapper bound to the old activity.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
