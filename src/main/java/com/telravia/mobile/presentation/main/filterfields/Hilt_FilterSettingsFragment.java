/*
 * Gives FilterSettingsFragment a Hilt-wrapped Context and fills its analytics helper when it
 * attaches. Either onAttach overload builds the wrapper once through initializeComponentContext
 * and then calls inject. The injected flag keeps inject to a single run. From then on getContext
 * and onGetLayoutInflater serve that wrapper. The type parameter only passes through to
 * AbstractSettingsFragment.
 */
package com.telravia.mobile.presentation.main.filterfields;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.main.base.AbstractSettingsFragment;
import com.telravia.mobile.presentation.main.base.settings.SettingsFieldsOwnerPresentation;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FilterSettingsFragment<O extends SettingsFieldsOwnerPresentation> extends AbstractSettingsFragment<O> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Set before any field is filled, so a second onAttach or a nested inject call skips the work.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null once the fragment is detached. The held wrapper is returned instead only if
        // the flag read at wrapper creation disables this fix.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // Only analyticsFragmentHelper is filled here. The cast to FilterSettingsFragment
            // throws ClassCastException if the instance is any other subclass.
            FilterSettingsFragment_GeneratedInjector injector = (FilterSettingsFragment_GeneratedInjector) generatedComponent();
            ((FilterSettingsFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).analyticsFragmentHelper();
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
        // Inflated views get a context that resolves through this fragment's component rather than
        // the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // from the one its wrapper was built on.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
