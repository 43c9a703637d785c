/*
 * Sets up Hilt for the expired-order edit fragment. Attaching wraps the host context in a
 * ContextWrapper bound to this fragment, then assigns analyticsFragmentHelper on the
 * EditAnalyticsExpiredOrderFragment subclass from the fragment component. The shared
 * componentContext and injected fields make that setup happen once even when attach callbacks
 * repeat. getContext and onGetLayoutInflater expose the wrapper in place of the raw context.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.expired;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.model.analytics.AnalyticsSwitch;
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel;
import com.telravia.mobile.presentation.main.analytics.base.BaseEditOrderAnalyticsWidgetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditAnalyticsExpiredOrderFragment<VM extends BaseEditAnalyticsWidgetViewModel, Switch extends AnalyticsSwitch> extends BaseEditOrderAnalyticsWidgetFragment<VM, Switch> {
    public ContextWrapper componentContext;
    /**
     * Captured once, when the wrapper is built; if true, getContext returns the wrapper even when
     * the fragment has no base context.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_EditAnalyticsExpiredOrderFragment() {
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
            this.injected = true;
            // The downcast to EditAnalyticsExpiredOrderFragment means only that subclass can pass
            // through here without a ClassCastException.
            EditAnalyticsExpiredOrderFragment_GeneratedInjector editAnalyticsExpiredOrderFragment_GeneratedInjector = (EditAnalyticsExpiredOrderFragment_GeneratedInjector) generatedComponent();
            ((EditAnalyticsExpiredOrderFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) editAnalyticsExpiredOrderFragment_GeneratedInjector).analyticsFragmentHelper();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is prepared before inject, so the component context exists when injection
        // runs.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a fragment-bound wrapper gives inflated views that context
        // instead of the host's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws with this message when a wrapper already exists for another activity, which means
        // the instance was reattached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
