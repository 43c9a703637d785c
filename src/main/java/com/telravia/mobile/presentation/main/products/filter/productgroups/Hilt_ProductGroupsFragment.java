/*
 * Connects ProductGroupsFragment, a paging list fragment, to the Hilt fragment component. Both
 * onAttach overloads create the component context wrapper once and then inject the analytics
 * helper once. getContext and onGetLayoutInflater expose wrapped contexts, so lookups through the
 * fragment or its inflated views reach that component. The wrapper, the get-context flag and the
 * injected guard are the shared state, and they persist across re-attaches.
 */
package com.telravia.mobile.presentation.main.products.filter.productgroups;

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

public abstract class Hilt_ProductGroupsFragment<PagingDataType> extends PagingListFragment<PagingDataType> {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // This returns null while detached, unless the flag captured with the wrapper is set. In
        // that case the wrapper from the earlier attach is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public BaseViewModel getModel() {
        // getModel goes to the parent's getModel_2 and returns its result unchanged.
        return super.getModel_2();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The guard is set before injecting, so later attaches skip injection and the field keeps
        // its first value.
        if (!injected) {
            injected = true;
            ProductGroupsFragment_GeneratedInjector injector =
                    (ProductGroupsFragment_GeneratedInjector) generatedComponent();
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl =
                    (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            ((ProductGroupsFragment) this).analyticsFragmentHelper =
                    fragmentCImpl.analyticsFragmentHelper();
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper tied to it.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // This fails if a wrapper already exists for a different activity; a first attach, or a
        // re-attach to the same activity, passes.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
