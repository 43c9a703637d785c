package com.telravia.mobile.presentation.main.products.detail.offers;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for OffersFragment: wraps the fragment context and fills the injected fields once,
 * when the fragment attaches.
 */
public abstract class Hilt_OffersFragment extends SimpleAnalyticsFragment {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and null is returned unless the flag read in
        // initializeComponentContext says otherwise.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is created only once; later calls keep the first wrapper and the flag value
        // read along with it.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this, and the flag keeps the fields from being assigned a
        // second time.
        if (!injected) {
            injected = true;
            OffersFragment_GeneratedInjector injector =
                    (OffersFragment_GeneratedInjector) generatedComponent();
            // This cast only works when the concrete instance is an OffersFragment; any other
            // subclass throws ClassCastException here.
            OffersFragment offersFragment = (OffersFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl =
                    (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            offersFragment.analyticsFragmentHelper = fragmentCImpl.analyticsFragmentHelper();
            offersFragment.offerAddViewBinderFactory =
                    (OfferAddViewBinder$Factory) fragmentCImpl.factoryProvider21.get();
            offersFragment.offerViewBinderFactory =
                    (OfferViewBinder$Factory) fragmentCImpl.factoryProvider22.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a wrapper tied to this fragment as their
        // context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails with the message below if the fragment was attached before and its wrapper belongs
        // to a different activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
