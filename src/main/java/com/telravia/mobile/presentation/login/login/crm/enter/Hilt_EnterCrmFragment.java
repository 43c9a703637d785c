/*
 * Adds Hilt injection to EnterCrmFragment, which must extend this class because inject casts this
 * to it. When either onAttach overload runs, it first builds a context wrapper bound to this
 * fragment and then fills analyticsFragmentHelper and credentialsPicker from the generated
 * component. After that, getContext and onGetLayoutInflater hand out the wrapped context rather
 * than the raw host. The fields componentContext, disableGetContextFix and injected are set once
 * per instance and nothing here clears them.
 */
package com.telravia.mobile.presentation.login.login.crm.enter;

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

public abstract class Hilt_EnterCrmFragment extends SimpleAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // disableGetContextFix stays false until the first initialization, so a fragment that is
        // not attached gets null. Once the flag has been read as true, a null host context no
        // longer returns early, and the cached wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built only once and kept for later attaches, which is why
            // onAttach(Activity) checks that it still belongs to the same activity.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag limits injection to one pass, even when both onAttach overloads call this
        // during a single attach.
        if (!this.injected) {
            this.injected = true;
            EnterCrmFragment_GeneratedInjector enterCrmFragment_GeneratedInjector = (EnterCrmFragment_GeneratedInjector) generatedComponent();
            EnterCrmFragment enterCrmFragment = (EnterCrmFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) enterCrmFragment_GeneratedInjector;
            enterCrmFragment.analyticsFragmentHelper = fragmentCImpl.analyticsFragmentHelper();
            // Unlike the helper above, the picker comes from the singleton component's provider,
            // not from the fragment component.
            enterCrmFragment.credentialsPicker = (DebugCredentialsPicker) fragmentCImpl.singletonCImpl.debugCredentialsPickerProvider.get();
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
        // Cloning the inflater gives views inflated for this fragment the fragment-bound wrapper
        // instead of the bare context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper componentContext = this.componentContext;
        // For example, if the fragment was first attached to activity A and is now attached to B,
        // findActivity returns A, which is not B, so checkState fails instead of reusing A's
        // wrapper.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
