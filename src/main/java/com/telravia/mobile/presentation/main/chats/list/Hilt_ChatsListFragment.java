/*
 * Wires Hilt injection into ChatsListFragment through a wrapped context. Either onAttach overload
 * builds a component context wrapper once and then fills analyticsFragmentHelper and
 * factoryTemplateChips once. After that, getContext and onGetLayoutInflater hand out contexts
 * wrapped around this fragment instead of the plain host context. The componentContext,
 * disableGetContextFix and injected fields carry this state across calls, and the wrapper has to
 * be built while super.getContext() is non-null.
 */
package com.telravia.mobile.presentation.main.chats.list;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1;
import com.telravia.mobile.presentation.main.base.SearchableListFragment;
import com.telravia.mobile.presentation.main.base.SearchableListFragmentVM;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChatsListFragment<PagingDataType> extends SearchableListFragment<PagingDataType> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null. With the flag false this returns null, and with
        // it true the wrapper from the last attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, even
        // if the host context has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // super.onAttach(context) can itself call onAttach(Activity), so inject may run twice per
        // attach; setting the flag first makes the repeat a no-op.
        if (!this.injected) {
            this.injected = true;
            ChatsListFragment_GeneratedInjector injector = (ChatsListFragment_GeneratedInjector) generatedComponent();
            ChatsListFragment fragment = (ChatsListFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = impl.analyticsFragmentHelper();
            fragment.factoryTemplateChips = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1) impl.factoryProvider.get();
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
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper kept from an earlier attach must resolve to this same activity, or checkState
        // throws; a null wrapper on first attach passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

}
