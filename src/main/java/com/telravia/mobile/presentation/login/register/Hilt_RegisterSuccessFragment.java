/*
 * Connects the fragment shown after a successful registration to Hilt, injecting its analytics
 * helper once the fragment attaches. Whichever onAttach overload the framework calls, it first
 * creates a component-aware ContextWrapper around the host context and then injects. The injected
 * flag keeps injection to one pass. getContext and onGetLayoutInflater both expose component
 * wrappers, so code using the fragment's context or its inflated views resolves against the same
 * fragment component.
 */
package com.telravia.mobile.presentation.login.register;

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

public abstract class Hilt_RegisterSuccessFragment extends SimpleAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached fragment reports a null context, unless the host disables this fix. In that
        // case the wrapper created at the first attach keeps being returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper and the fix flag are captured together, only once. A second attach does not
        // rebuild them.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Marked before the component is fetched, so the helper is assigned a single time even
            // if both onAttach overloads run.
            this.injected = true;
            RegisterSuccessFragment_GeneratedInjector registerSuccessFragment_GeneratedInjector = (RegisterSuccessFragment_GeneratedInjector) generatedComponent();
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) registerSuccessFragment_GeneratedInjector;
            ((RegisterSuccessFragment) this).analyticsFragmentHelper = fragmentCImpl.analyticsFragmentHelper();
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
        // Wrapping the inflater rather than the fragment context lets views inflated through it
        // find this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects re-attaching to a different activity than the one the existing wrapper was built
        // around. With no wrapper yet, the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
