/*
 * Gives the margin edit fragment a Hilt component context and sets its analyticsFragmentHelper
 * from the fragment component. Each onAttach overload first builds the context wrapper through
 * initializeComponentContext and then calls inject, in that order. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so views inflated by the fragment resolve
 * against the same component. Injection runs only once per instance, and onAttach(Activity) throws
 * if the fragment is attached again to a different activity.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.margin;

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

public abstract class Hilt_EditAnalyticsMarginFragment<VM extends BaseEditAnalyticsWidgetViewModel, Switch extends AnalyticsSwitch>
        extends BaseEditOrderAnalyticsWidgetFragment<VM, Switch> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_EditAnalyticsMarginFragment() {
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // With no host context (before attach or after detach) this returns null. The exception is
        // when the flag captured at wrapping time disables the fix; then the earlier wrapper is
        // still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built once and then kept. This is why onAttach(Activity) checks the
        // activity before a second attach can reuse it.
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // The flag is read from the host context at wrapping time and is not refreshed on
            // later attaches.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject, so this guard keeps the helper lookup to a single
        // run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        EditAnalyticsMarginFragment_GeneratedInjector injector =
                (EditAnalyticsMarginFragment_GeneratedInjector) generatedComponent();
        // Casting this means only EditAnalyticsMarginFragment may extend this class; any other
        // subclass throws ClassCastException here.
        EditAnalyticsMarginFragment fragment = (EditAnalyticsMarginFragment) this;
        DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl component =
                (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
        // The helper is the only field set here, and it is taken from the concrete fragment
        // component.
        fragment.analyticsFragmentHelper =
                component.analyticsFragmentHelper();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A null wrapper means this is the first attach. Otherwise the activity behind the
        // existing wrapper must be the same object, or checkState throws with the message below.
        boolean isSameActivity = contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        ContextWrapper contextWrapper =
                FragmentComponentManager.createContextWrapper(inflater, this);
        // The superclass's inflater is cloned around a component wrapper rather than changed in
        // place.
        return inflater.cloneInContext(contextWrapper);
    }
}
