/*
 * Gives FilterTemplatesFragment a Hilt-wrapped Context and sets its analytics helper on attach, on
 * top of the paging list base. The two onAttach overloads share one path: the parent hook, then
 * one-time wrapper creation, then inject. The injected flag keeps inject to a single run.
 * getContext and onGetLayoutInflater expose the wrapper from then on, and getContext returns null
 * after detach unless that fix is switched off.
 */
package com.telravia.mobile.presentation.main.filtertemplates;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.main.base.PagingListFragment;
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FilterTemplatesFragment<PagingDataType> extends PagingListFragment<PagingDataType> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context and the fix on, the caller gets null, even if a wrapper was built
        // earlier.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fix flag is read from the same base context only when the wrapper is first made,
            // so later context changes do not update it.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            FilterTemplatesFragment_GeneratedInjector injector = (FilterTemplatesFragment_GeneratedInjector) generatedComponent();
            ((FilterTemplatesFragment) (Object) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).analyticsFragmentHelper();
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the parent inflater's settings but swaps in a component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Guards against a retained instance: attaching to a second, different activity throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
