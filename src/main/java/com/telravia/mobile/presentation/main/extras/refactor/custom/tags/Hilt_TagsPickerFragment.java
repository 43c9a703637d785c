/*
 * Gives TagsPickerFragment its dependencies and a context tied to the fragment's Hilt component
 * across its lifecycle. Both onAttach overloads build the wrapped context once and then call
 * inject, which sets analyticsFragmentHelper from the fragment component. The injected flag stops
 * a second attach from injecting again. getContext and onGetLayoutInflater hand out wrapped
 * contexts so that lookups and inflated views resolve through that component.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.tags;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel;
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TagsPickerFragment<Filter> extends ExtraPickerFragment<Filter> {
    public boolean disableGetContextFix;
    public boolean injected = false;

    public ContextWrapper componentContext;

    @Override
    public final Context getContext() {
        // Returns null while detached. Before the first attach the flag is still false, so a
        // detached fragment always gets null here.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once and kept across later attaches, which is why
        // onAttach(Activity) checks that the activity still matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to the injector interface and then to the fragment component
            // implementation to reach analyticsFragmentHelper.
            TagsPickerFragment_GeneratedInjector injector = ((TagsPickerFragment_GeneratedInjector) generatedComponent());
            TagsPickerFragment fragment = ((TagsPickerFragment) (Object) this);
            fragment.analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector)
                    .analyticsFragmentHelper();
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
        // Each call clones the inflater around a fresh wrapper, so views inflated through it see
        // the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when a wrapper already exists for another activity, as when
        // a kept fragment is reattached to a new activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

}
