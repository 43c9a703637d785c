/*
 * Gives the purchase-prices fragment a Hilt-aware context and fills its analytics helper once it
 * attaches. The order is fixed: the wrapper is created in initializeComponentContext before inject
 * asks the inherited generatedComponent() for the component. The component is cast to the concrete
 * fragment component to read the helper. Both onAttach overloads repeat the pair, and the null
 * check and injected flag turn a second run into a no-op. getContext and onGetLayoutInflater share
 * out contexts tied to the component.
 */
package com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.app.fragment.FocusableFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderPurchasePricesFragment extends FocusableFragment {
    /**
     * Built from the first non-null host context and kept thereafter.
     */
    public ContextWrapper componentContext;
    /**
     * Captured alongside the wrapper; it is not re-read if the host changes.
     */
    public boolean disableGetContextFix;
    /**
     * Stops inject from assigning the helper more than once.
     */
    public boolean injected = false;

    /**
     * Returns null when no host context is present and the flag is false; any other case returns
     * the cached or newly built wrapper.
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
        // Returns at once after the first successful pass from either attach overload.
        if (!this.injected) {
            this.injected = true;
            OrderPurchasePricesFragment_GeneratedInjector orderPurchasePricesFragment_GeneratedInjector = (OrderPurchasePricesFragment_GeneratedInjector) generatedComponent();
            OrderPurchasePricesFragment orderPurchasePricesFragment = (OrderPurchasePricesFragment) this;
            // The component class implements the injector interface, so this cast reaches the
            // helper accessor directly.
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) orderPurchasePricesFragment_GeneratedInjector;
            orderPurchasePricesFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.analyticsFragmentHelper();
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
        // Clones the inflater with a new wrapper around it, so views inflated here resolve against
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity than the one attaching now.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
