/*
 * Attaches a dependency-injection context to a store picker fragment and fills its fields once it
 * attaches. On attach, initializeComponentContext wraps the host context a single time. Then
 * inject reads the fragment component and assigns the analytics helper and the chats dependency.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so code running in the fragment
 * sees the component context instead of the raw host. componentContext and the injected flag are
 * shared by these methods, and nothing here resets them.
 */
package com.telravia.mobile.presentation.main.orders.detail.store;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.domain.IChats;
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StorePickerFragment extends SimpleExtraPickerFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;

    public Hilt_StorePickerFragment() {
        injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the first attach, disableGetContextFix is still false, so a detached fragment
        // returns null here; once the flag has been set true, a later detach still returns the
        // cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once. Later calls, including a second attach, keep the first
        // wrapper, which is why onAttach(Activity) checks the activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject, and this flag keeps the fields from being assigned
        // twice.
        if (!this.injected) {
            this.injected = true;
            StorePickerFragment_GeneratedInjector injector = (StorePickerFragment_GeneratedInjector) generatedComponent();
            // This throws ClassCastException unless the instance is a StorePickerFragment.
            StorePickerFragment fragment = (StorePickerFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = impl.analyticsFragmentHelper();
            fragment.iCharts = (IChats) impl.singletonCImpl.iChatsImplProvider.get();
        }
    }

    @Override // com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerFragment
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

    @Override // com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerFragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // A fragment re-attached to a different activity fails here with IllegalStateException,
        // because the cached wrapper would still point at the old activity.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
