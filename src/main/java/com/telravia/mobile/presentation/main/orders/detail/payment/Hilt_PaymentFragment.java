/*
 * Gives the payment fragment a Hilt-aware context and, on attach, fills two dependencies: the
 * analytics helper and the locked-features object. initializeComponentContext must run before
 * inject, because inject reaches the component through generatedComponent(), inherited from the
 * superclass chain. Both onAttach overloads call the pair. The null check on the wrapper and the
 * injected flag turn a second pass into a no-op. getContext and onGetLayoutInflater expose the
 * wrapped context to the rest of the fragment.
 */
package com.telravia.mobile.presentation.main.orders.detail.payment;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseFragment;
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PaymentFragment extends BaseFragment {
    /**
     * Built once from the host context on first attach; every later getContext returns this same
     * object.
     */
    public ContextWrapper componentContext;
    /**
     * Captured together with the wrapper and never re-read afterwards.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Returns null while detached unless the flag was true at wrap time, in which case the wrapper
     * cached on the first attach is returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both dependencies are set in one pass, so either both are assigned or the flag stops any
        // later attempt.
        if (!this.injected) {
            this.injected = true;
            PaymentFragment_GeneratedInjector paymentFragment_GeneratedInjector = (PaymentFragment_GeneratedInjector) generatedComponent();
            PaymentFragment paymentFragment = (PaymentFragment) this;
            // Cast from the injector interface to the concrete fragment component, which exposes
            // the helper and the singleton component.
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) paymentFragment_GeneratedInjector;
            paymentFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.analyticsFragmentHelper();
            // Comes from the app-wide singleton component's provider rather than from the fragment
            // component, narrowed to the implementation class the field expects.
            paymentFragment.iLockedFeatures = (ILockedFeaturesImpl) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.singletonCImpl.iLockedFeaturesImplProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made around the inflater here, separate from componentContext, so
        // inflated views see the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // When componentContext is still null this passes; otherwise the wrapper's activity must
        // be the one now attaching, or IllegalStateException is thrown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
