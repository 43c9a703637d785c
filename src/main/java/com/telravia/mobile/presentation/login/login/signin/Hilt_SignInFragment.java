/*
 * Adds Hilt injection to SignInFragment, which must extend this class, setting
 * analyticsFragmentHelper from the fragment component and credentialsPicker from a singleton-level
 * provider. Each onAttach overload creates the fragment-bound context wrapper first and then calls
 * inject, and the injected flag keeps injection to one pass. Afterwards, getContext and the layout
 * inflater return that wrapper in place of the host context. The componentContext,
 * disableGetContextFix and injected fields are set once per instance.
 */
package com.telravia.mobile.presentation.login.login.signin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;
import com.telravia.mobile.presentation.login.debug.DebugCredentialsPicker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SignInFragment extends SimpleAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Until the first initialization the flag is false, so a fragment with no host returns
        // null. After the flag has been read as true, the cached wrapper is returned even when
        // there is no host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built once and reused, binding this fragment to its first host.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Without this guard, the two onAttach overloads would each reassign both fields.
        if (!this.injected) {
            this.injected = true;
            SignInFragment_GeneratedInjector signInFragment_GeneratedInjector = (SignInFragment_GeneratedInjector) generatedComponent();
            SignInFragment signInFragment = (SignInFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) signInFragment_GeneratedInjector;
            signInFragment.analyticsFragmentHelper = fragmentCImpl.analyticsFragmentHelper();
            // This is the only field fetched through the singleton component's provider; the
            // helper above comes from the fragment component.
            signInFragment.credentialsPicker = (DebugCredentialsPicker) fragmentCImpl.singletonCImpl.debugCredentialsPickerProvider.get();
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
        // Views inflated for this fragment resolve their context through this fragment-bound
        // wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper componentContext = this.componentContext;
        // A wrapper created under activity A followed by an attach to activity B makes
        // findActivity return A, so checkState fails.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
