/*
 * Fragment base that gives the dialog conversion edit screen a component-backed context and its
 * analyticsFragmentHelper. On either onAttach overload it builds componentContext once by wrapping
 * the fragment's own context through FragmentComponentManager, then calls inject, which fills
 * analyticsFragmentHelper from the fragment component. getContext and onGetLayoutInflater both
 * hand out wrapped contexts, so code and inflated views see the component. The injected flag and
 * the null check on componentContext make repeated attach calls do the work only once.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.model.analytics.AnalyticsSwitch;
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetViewModel;
import com.telravia.mobile.presentation.main.analytics.base.BaseEditDialogAnalyticsWidgetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the dialog conversion edit screen. It wraps the fragment's context and sets
 * analyticsFragmentHelper on attach.
 */
public abstract class Hilt_EditAnalyticsDlgConversionFragment<VM extends BaseEditAnalyticsWidgetViewModel, Switch extends AnalyticsSwitch>
        extends BaseEditDialogAnalyticsWidgetFragment<VM, Switch> {
    /**
     * Set once by initializeComponentContext; nothing here clears it.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_EditAnalyticsDlgConversionFragment() {
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // While detached with the fix active, this returns null as Fragment.getContext does; with
        // the fix disabled it returns the wrapper from the earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // The flag is read from the host context only on this first call.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads can run during one attach; this flag keeps the helper from being
        // set twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        EditAnalyticsDlgConversionFragment_GeneratedInjector injector =
                (EditAnalyticsDlgConversionFragment_GeneratedInjector) generatedComponent();
        // Throws ClassCastException unless this instance is an EditAnalyticsDlgConversionFragment.
        EditAnalyticsDlgConversionFragment fragment = (EditAnalyticsDlgConversionFragment) this;
        DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl component =
                (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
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
        // A null wrapper means first attach; otherwise the new activity must be the one the
        // wrapper was built for, or checkState throws IllegalStateException.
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
        // Cloning with the wrapper makes views inflated by this fragment receive the component
        // context.
        return inflater.cloneInContext(contextWrapper);
    }
}
