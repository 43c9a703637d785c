/*
 * Wraps the fragment's context in a Hilt component wrapper and injects the fragment's dependencies
 * when it attaches. Both `onAttach` overloads first create the wrapper context and then call
 * `inject`. That order lets `generatedComponent()` resolve against an attached fragment.
 * `getContext` and the layout inflater both hand out the wrapper instead of the raw host context.
 * The `injected` flag keeps injection to a single run per instance.
 */
package com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.main.orders.detail.product.base.OrderProductBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderSalePricesFragment extends OrderProductBaseFragment {
    /**
     * Created lazily by `initializeComponentContext` and then reused, so every later `getContext`
     * returns the same wrapper object.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Once the fragment is detached, the base context is null and this returns null. That
        // holds unless the fix is disabled, in which case the cached wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The null check makes this idempotent. It is called from both `onAttach` overloads and
        // from `getContext`, and it builds the wrapper only on the first call.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both `onAttach` overloads call `inject`, so this flag turns every call after the first
        // into a no-op and avoids reassigning the helper.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The generated component is cast to the injector interface and then to the concrete
        // fragment component, which supplies `analyticsFragmentHelper`.
        OrderSalePricesFragment_GeneratedInjector orderSalePricesFragment_GeneratedInjector = (OrderSalePricesFragment_GeneratedInjector) generatedComponent();
        DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) orderSalePricesFragment_GeneratedInjector;
        ((OrderSalePricesFragment) this).analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.analyticsFragmentHelper();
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
        // The inflater is cloned with a wrapper context, so views inflated by this fragment
        // receive the component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_OrderSalePricesFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // This fails when a wrapper already exists and belongs to a different activity, which
        // would mean the same fragment instance was reattached elsewhere.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
