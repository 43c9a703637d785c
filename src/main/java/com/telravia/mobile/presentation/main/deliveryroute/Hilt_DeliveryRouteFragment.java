/*
 * Connects DeliveryRouteFragment to Hilt injection using shared state. componentContext wraps the
 * base context once, and the injected flag limits field assignment to a single pass. Both onAttach
 * overloads build the wrapper first and then inject the analytics helper and the onboarding
 * features. getContext and onGetLayoutInflater expose the wrapped context, and getModel forwards
 * to the paging base class.
 */
package com.telravia.mobile.presentation.main.deliveryroute;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.domain.IOnboardingFeatures;
import com.telravia.mobile.presentation.main.base.PagingListFragment;
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

/**
 * The paging type parameter is passed unchanged to PagingListFragment.
 */
public abstract class Hilt_DeliveryRouteFragment<PagingDataType> extends PagingListFragment<PagingDataType> {

    /**
     * Created once from the first non-null base context and reused after that.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext still returns the wrapper after the base context becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Both attach paths call inject, and this flag stops a second assignment of the fields.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // Both casts assume the concrete injector and fragment types, or they throw a
            // ClassCastException.
            DeliveryRouteFragment_GeneratedInjector generatedInjector = (DeliveryRouteFragment_GeneratedInjector) generatedComponent();
            DeliveryRouteFragment thisFragment = (DeliveryRouteFragment) this;

            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) generatedInjector;

            thisFragment.analyticsFragmentHelper = fragmentCImpl.analyticsFragmentHelper();
            // The onboarding features come from the provider on singletonCImpl, reached through
            // the fragment component.
            thisFragment.iOnboardingFeatures = (IOnboardingFeatures) fragmentCImpl.singletonCImpl.iOnboardingImplProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // When detached without the fix disabled, this returns null instead of creating a wrapper
        // over a missing context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public BaseViewModel getModel() {
        // Returns whatever the base class's getModel_2 returns, with no change.
        return super.getModel_2();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get a context wrapper tied to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails the state check if an existing wrapper belongs to a different activity, which
        // happens when the same instance is reattached elsewhere.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
