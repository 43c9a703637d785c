/*
 * Prepares an order filter fragment, a generic DynamicFilterFragment, by wrapping its context and
 * filling its dependencies on attach. onAttach first lets the parent attach, then builds the
 * component context once from the host context, then runs inject. inject casts the fragment
 * component to its concrete class and copies three values into the fragment: the analytics helper
 * and the objects from factoryProvider and factoryProvider16. getContext and onGetLayoutInflater
 * return wrappers around that component context. The wrapper, the fix flag and the injected flag
 * are fields that later attaches read, and nothing here clears them.
 */
package com.telravia.mobile.presentation.main.orders.filter;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$16;
import com.telravia.mobile.model.FilterWCustomFields;
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation;
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterFragment;
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs;
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation;
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation;
import com.telravia.mobile.presentation.main.filterfields.ViewStateWDynamicFilter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderFilterFragment<F extends FilterWCustomFields, X extends FilterFieldPresentation.Expandable, N extends FilterFieldPresentation.NonExpandable, A extends DynamicFilterPresenterArgs, V extends ViewStateWDynamicFilter, O extends FilterFieldsOwnerPresentation> extends DynamicFilterFragment<F, X, N, A, V, O> {
    /**
     * This is null until the first attach creates it; after that it is reused for the fragment's
     * lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * This is read from the host context at the same moment the wrapper is made, and stays false
     * until then.
     */
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_OrderFilterFragment() {
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: when this is called before any attach, super.getContext() is null and the flag
        // is false, so null comes back and no wrapper is built from a null context.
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
            // The flag is set before the lookups run, so if a lookup throws, a later attach will
            // not retry the injection.
            this.injected = true;
            OrderFilterFragment_GeneratedInjector injector = (OrderFilterFragment_GeneratedInjector) generatedComponent();
            OrderFilterFragment fragment = (OrderFilterFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = impl.analyticsFragmentHelper();
            // Each provider result is cast to a concrete class, and a provider that returns
            // another type throws ClassCastException here.
            fragment.factoryTemplateChips = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1) impl.factoryProvider.get();
            fragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$16) impl.factoryProvider16.get();
        }
    }

    @Override // com.telravia.mobile.presentation.main.filterfields.DynamicFilterFragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a clone, which leaves the parent inflater unchanged; the clone's
        // context wraps both that inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // com.telravia.mobile.presentation.main.filterfields.DynamicFilterFragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // The check passes on the first attach and on any repeat with the same activity. A
        // different activity throws IllegalStateException before the old wrapper could be reused.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
