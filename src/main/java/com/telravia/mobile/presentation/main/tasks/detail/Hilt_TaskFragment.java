/*
 * Injects a task-detail fragment through Hilt and gives it a context bound to its fragment
 * component. Either onAttach overload runs super.onAttach, builds the wrapped componentContext
 * once, then calls inject. inject fills TaskFragment's analytics helper and locked-features fields
 * from the fragment component, and the injected flag limits that to one pass per instance.
 * getContext and onGetLayoutInflater hand out the wrapped context, so views and lookups made
 * through them resolve against the same component.
 */
package com.telravia.mobile.presentation.main.tasks.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseMutableFragment;
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl;
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel;
import com.telravia.mobile.presentation.main.orders.detail.product.base.MutableData;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TaskFragment<T extends BaseViewModel & MutableData> extends BaseMutableFragment<T> {
    /**
     * Stays null until the first attach or getContext call builds it, and is then kept for the
     * fragment's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * Read when the wrapper is first built. While it is false, getContext returns null whenever
     * the base context is null, for example before attach or after detach.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before any attach the flag still has its default of false, so a null base context gives
        // null and no wrapper is built around null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper. Later calls, including a repeated attach, keep
        // the first one.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to the injector interface and then to the concrete fragment
            // component class to reach its provider methods.
            TaskFragment_GeneratedInjector taskFragment_GeneratedInjector = (TaskFragment_GeneratedInjector) generatedComponent();
            // This cast means the class works only as the superclass of TaskFragment. Any other
            // subclass throws ClassCastException here.
            TaskFragment taskFragment = (TaskFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) taskFragment_GeneratedInjector;
            taskFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.analyticsFragmentHelper();
            taskFragment.iLockedFeatures = (ILockedFeaturesImpl) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.singletonCImpl.iLockedFeaturesImplProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper of the original inflater, so views inflated for
        // this fragment see the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Once a wrapper exists, a later attach must come from the same activity it was built
        // from. Otherwise the state check fails.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
