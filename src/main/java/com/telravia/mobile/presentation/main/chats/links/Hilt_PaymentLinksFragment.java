/*
 * Gives a paging list fragment Hilt injection without holding a component manager of its own,
 * since generatedComponent comes from the class hierarchy. Either onAttach overload builds the
 * wrapped context and then runs inject. inject runs once and stores an analytics helper into the
 * PaymentLinksFragment subclass. getContext and onGetLayoutInflater hand out that wrapped context,
 * so anything inflated here resolves through the fragment's component.
 */
package com.telravia.mobile.presentation.main.chats.links;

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

public abstract class Hilt_PaymentLinksFragment<PagingDataType> extends PagingListFragment<PagingDataType> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public final Context getContext() {
        // After detach the base context is null, and null is returned unless the flag read at
        // first initialization disables this.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * Exposes the base class's getModel_2 result as this fragment's model.
     */
    public BaseViewModel getModel() {
        return super.getModel_2();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set first so a repeated onAttach leaves the already injected helper untouched.
            this.injected = true;
            // Both casts assume this object is a PaymentLinksFragment and that the component
            // implements its injector; any other subclass fails here with a ClassCastException.
            PaymentLinksFragment_GeneratedInjector injector = (PaymentLinksFragment_GeneratedInjector) generatedComponent();
            ((PaymentLinksFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).analyticsFragmentHelper();
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects attaching to a different activity, where the wrapper built for the first one
        // would otherwise be reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
