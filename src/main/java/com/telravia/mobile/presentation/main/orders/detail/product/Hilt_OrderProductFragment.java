/*
 * Gives the order-product fragment a Hilt-aware context and assigns its analytics helper on
 * attach. Both onAttach overloads first wrap the host context once through
 * initializeComponentContext, then call inject, which fetches the component through the inherited
 * generatedComponent() and copies the helper into the fragment. The injected flag and the
 * wrapper's null check keep repeat calls harmless. getContext and onGetLayoutInflater then serve
 * contexts tied to that component.
 */
package com.telravia.mobile.presentation.main.orders.detail.product;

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

public abstract class Hilt_OrderProductFragment extends OrderProductBaseFragment {
    /**
     * Single wrapper over the host context, created lazily and reused for the rest of the
     * instance's life.
     */
    public ContextWrapper componentContext;
    /**
     * Fixed at wrap time; decides whether getContext may still return the wrapper once the host
     * context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Flips to true on the first inject and is never reset.
     */
    public boolean injected = false;

    /**
     * Example: detached with the flag false gives null; attached gives the wrapper, built on this
     * call if no attach has built it yet.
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
        if (!this.injected) {
            // Marked first, so a nested or repeated call skips the lookup entirely.
            this.injected = true;
            OrderProductFragment_GeneratedInjector orderProductFragment_GeneratedInjector = (OrderProductFragment_GeneratedInjector) generatedComponent();
            OrderProductFragment orderProductFragment = (OrderProductFragment) this;
            // The injector and the concrete fragment component are the same object; the cast only
            // widens what can be read from it.
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) orderProductFragment_GeneratedInjector;
            orderProductFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.analyticsFragmentHelper();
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
        // Inflated views get a wrapper of their own around the inflater, not the cached
        // componentContext.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists; on a later attach the wrapper's
        // activity must match or IllegalStateException is thrown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
