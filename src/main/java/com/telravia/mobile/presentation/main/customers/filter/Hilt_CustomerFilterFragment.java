/*
 * Base for the customer filter fragment that brings in its dependencies through Hilt when it
 * attaches. Either onAttach overload first builds a component context wrapper around the
 * fragment's own context, once, and then injects three fields of CustomerFilterFragment from the
 * fragment component, also once. getContext hands out that wrapper instead of the plain context.
 * Layout inflaters are cloned onto a wrapper too, so views inflated by the fragment resolve
 * through the component.
 */
package com.telravia.mobile.presentation.main.customers.filter;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$4;
import com.telravia.mobile.model.filter.CustomerFilter;
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation;
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs;
import com.telravia.mobile.presentation.main.filterfields.FilterFragmentWTagsNDefValue;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CustomerFilterFragment extends FilterFragmentWTagsNDefValue<CustomerFilter, CustomersExpandableFilterField, CustomersTagsFilterField, CustomerTypeFilterField, CustomersNonExpandableFilterField, DynamicFilterPresenterArgs, CustomerFilterView, FilterFieldsOwnerPresentation.CustomerFilterFieldsOwnerPresentation> {
    /**
     * Null until the first attach, then kept for the fragment's life.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the same context as the wrapper; while false, getContext returns null whenever the
     * fragment has no context of its own.
     */
    public boolean disableGetContextFix;
    /**
     * Guards inject, because both onAttach overloads call it and both may run for one attach.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null; once the fix is
        // disabled, the cached wrapper comes back even after the fragment loses its context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Both values come from the same super context, so they are set together or not at all.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // generatedComponent must return the concrete fragment component, because the result
            // is cast first to the injector and then to that implementation, and a wrong type
            // throws.
            CustomerFilterFragment_GeneratedInjector injector = (CustomerFilterFragment_GeneratedInjector) generatedComponent();
            // The cast assumes the only subclass is CustomerFilterFragment.
            CustomerFilterFragment customerFilterFragment = (CustomerFilterFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            customerFilterFragment.analyticsFragmentHelper = fragmentCImpl.analyticsFragmentHelper();
            customerFilterFragment.factoryTemplateChips = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1) fragmentCImpl.factoryProvider.get();
            customerFilterFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$4) fragmentCImpl.factoryProvider4.get();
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but swaps in a component wrapper, so views
        // inflated here see the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper already tied to another activity fails here with IllegalStateException; a
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
