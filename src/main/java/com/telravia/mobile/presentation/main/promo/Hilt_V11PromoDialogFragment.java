/*
 * Base class for the promo dialog fragment that supplies its dependencies when it attaches to a
 * host. Both onAttach overloads build a wrapped component context once and then call inject.
 * inject fills the analytics helper and the ticket service on the concrete fragment, and the
 * injected flag keeps this to a single run. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so views inflated for the dialog can reach the same fragment component.
 */
package com.telravia.mobile.presentation.main.promo;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseDialogFragment;
import com.telravia.mobile.presentation.main.impl.ITicketsImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_V11PromoDialogFragment extends BaseDialogFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void inject() {
        // The androidx Fragment base passes onAttach(Context) on to onAttach(Activity) when there
        // is a host activity, so one attach can reach inject twice. This flag makes the second
        // call do nothing.
        if (!this.injected) {
            this.injected = true;
            V11PromoDialogFragment_GeneratedInjector injector = (V11PromoDialogFragment_GeneratedInjector) generatedComponent();
            V11PromoDialogFragment fragment = (V11PromoDialogFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = impl.analyticsFragmentHelper();
            // The ticket service comes from the singleton-level provider, not from the fragment
            // component that supplies the analytics helper.
            fragment.iTickets = (ITicketsImpl) impl.singletonCImpl.iTicketsImplProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$21();
        inject();
    }

    public final void initializeComponentContext$21() {
        if (this.componentContext == null) {
            // The wrapper is created only while the field is null, so later calls reuse the first
            // wrapper, and the check in onAttach(Activity) relies on that.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, from the same base context as the wrapper, and decides how
            // getContext behaves once the fragment is detached.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false, a fragment that has no base context reports null, as a plain
        // fragment does. With it true, the code falls through and returns the stored wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$21();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper around itself, so views inflated for the dialog
        // resolve through this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // This fails only when a wrapper already exists for a different activity, meaning the same
        // instance was attached to a new host. Attaching again to the same activity passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$21();
        inject();
    }
}
