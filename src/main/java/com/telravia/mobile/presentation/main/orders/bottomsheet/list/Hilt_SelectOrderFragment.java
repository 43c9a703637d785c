/*
 * Gives the select-order list fragment a component-aware context and injects its analytics helper
 * once. initializeComponentContext wraps the host context a single time, and inject takes
 * analyticsFragmentHelper from the component returned by generatedComponent(). Both onAttach
 * overloads run the two in that order. getContext and onGetLayoutInflater then serve wrappers, and
 * getModel forwards to getModel_2.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.list;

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

public abstract class Hilt_SelectOrderFragment<PagingDataType> extends PagingListFragment<PagingDataType> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // The flag is false until an attach reads it, so no host context means null. Once it is
        // true, the earlier wrapper is returned without a host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // com.telravia.mobile.presentation.main.base.BaseFragment
    public BaseViewModel getModel() {
        // This is the one override here that is not final, so subclasses may replace it; it
        // returns whatever getModel_2 gives.
        return super.getModel_2();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // com.telravia.mobile.presentation.main.base.BaseListFragment
    public final void inject() {
        if (!this.injected) {
            // This must be a SelectOrderFragment and the component must pass both casts, else
            // ClassCastException is thrown. injected is already true, so the attempt is not
            // repeated.
            this.injected = true;
            ((SelectOrderFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) ((SelectOrderFragment_GeneratedInjector) generatedComponent())).analyticsFragmentHelper();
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Called from androidx's onAttach(Context) when an activity hosts the fragment, so the
        // first attach sees a null wrapper. Reattaching to a different activity makes checkState
        // throw IllegalStateException.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
