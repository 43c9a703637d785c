/*
 * Sets up Hilt dependency injection for the delivery-time fragment. On attach, it wraps the host
 * context in a fragment component context and then injects the analytics helper into the
 * OrderDeliveryTimeFragment subclass. Both onAttach overloads call initializeComponentContext
 * before inject, and getContext also goes through that initializer. The three fields are the state
 * shared by these steps: the wrapper, a platform flag read alongside it, and a once-only injection
 * marker.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.time;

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

public abstract class Hilt_OrderDeliveryTimeFragment extends SimpleAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_OrderDeliveryTimeFragment() {
    }

    /**
     * While detached, this returns null unless the flag read during initialization disables that
     * behaviour. Otherwise it returns the component wrapper, never the raw host context.
     */
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        // This runs only once, so later calls keep the first wrapper and the flag value read with
        // it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so whichever onAttach overload runs second in the
            // same attach skips injection.
            this.injected = true;
            // Both casts assume this instance is an OrderDeliveryTimeFragment and that the
            // component implements its injector; any other combination fails with a
            // ClassCastException.
            OrderDeliveryTimeFragment_GeneratedInjector injector = (OrderDeliveryTimeFragment_GeneratedInjector) this.generatedComponent();
            ((OrderDeliveryTimeFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector)
                    .analyticsFragmentHelper();
        }

    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper lets views inflated by this fragment
        // resolve its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // This fails if a wrapper already exists for a different activity, because the cached
        // wrapper would still point at the old host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
