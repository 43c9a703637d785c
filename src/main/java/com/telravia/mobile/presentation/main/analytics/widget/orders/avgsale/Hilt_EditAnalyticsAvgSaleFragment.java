/*
 * Hooks the average-sale edit fragment into Hilt. Each onAttach overload first wraps the host
 * context in a component-aware ContextWrapper, then fills the subclass's analyticsFragmentHelper
 * field from the fragment component, and this happens only once. getContext and
 * onGetLayoutInflater hand out that wrapper instead of the bare context, so callers and inflated
 * views see the fragment's component. The componentContext and injected fields are shared state
 * that keep this setup idempotent when attach callbacks repeat.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale;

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

public abstract class Hilt_EditAnalyticsAvgSaleFragment<VM extends BaseEditAnalyticsWidgetViewModel, Switch extends AnalyticsSwitch> extends BaseEditOrderAnalyticsWidgetFragment<VM, Switch> {
    /**
     * Built on the first attach or getContext call and then kept, so later calls reuse this
     * wrapper rather than rebuilding it.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_EditAnalyticsAvgSaleFragment() {
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this method, and the flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            // Casting this to EditAnalyticsAvgSaleFragment assumes the instance is that subclass;
            // for any other subclass this throws ClassCastException.
            EditAnalyticsAvgSaleFragment_GeneratedInjector editAnalyticsAvgSaleFragment_GeneratedInjector = (EditAnalyticsAvgSaleFragment_GeneratedInjector) generatedComponent();
            ((EditAnalyticsAvgSaleFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) editAnalyticsAvgSaleFragment_GeneratedInjector).analyticsFragmentHelper();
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
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the flag off, a fragment that has no base context returns null, as a plain Fragment
        // would, instead of the retained wrapper.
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
        // Fails with the message if an existing wrapper belongs to a different activity, which
        // means the same instance was attached to a second host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
