/*
 * Gives the task filter fragment a Hilt-wrapped context and fills its injected fields when it
 * attaches. Both onAttach overloads build the component context wrapper once, then call inject,
 * which the injected flag limits to a single run. getContext hands out that wrapper instead of the
 * host context, and onGetLayoutInflater clones the inflater into a wrapper so that inflated views
 * resolve against the same component.
 */
package com.telravia.mobile.presentation.main.tasks.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1;
import com.telravia.mobile.presentation.analytics.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TaskFilterFragment extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When the host context is gone and the fix is enabled, this returns null rather than a
        // wrapper from an earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper and the disable flag are both taken from the first attach's context, and
        // later calls keep them.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // com.telravia.mobile.presentation.analytics.ui.BaseFragment
    public final void inject() {
        // Both onAttach overloads can run for one attach, so this flag keeps the fields from being
        // assigned twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        TaskFilterFragment_GeneratedInjector injector = (TaskFilterFragment_GeneratedInjector) generatedComponent();
        TaskFilterFragment fragment = (TaskFilterFragment) this;
        // The generated injector is the fragment component itself, so the cast gives direct access
        // to its providers.
        DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl component = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
        fragment.analyticsFragmentHelper = component.analyticsFragmentHelper();
        fragment.factoryTemplateChips = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1) component.factoryProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity, otherwise the check
        // fails and attaching stops here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
