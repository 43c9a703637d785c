/*
 * Connects a fragment to Hilt dependency injection. On attach, it builds a component context
 * wrapper once and then fills the CustomerCorporateFilterFragment subclass's analytics helper and
 * chip factory once. getContext, onGetLayoutInflater and both onAttach overloads share
 * componentContext, disableGetContextFix and injected. Both attach paths call
 * initializeComponentContext before inject.
 */
package com.telravia.mobile.presentation.main.customerscorporate.filter;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1;
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CustomerCorporateFilterFragment extends SimpleAnalyticsFragment {
    /**
     * Created on first need and kept from then on, so later calls reuse the first wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Set from Hilt's flag when the wrapper is created. When true, getContext keeps returning the
     * wrapper even after the fragment's own context becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, so this flag makes the field assignments run at most
     * once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // When the fragment has no base context and the fix is not disabled, this returns null
        // instead of a wrapper around a context it no longer has.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Needs a non-null base context, which is why the attach paths call this only after
            // super.onAttach.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // Both casts assume the component and this instance are the concrete types. Anything
            // else fails with a ClassCastException.
            CustomerCorporateFilterFragment_GeneratedInjector generatedInjector = (CustomerCorporateFilterFragment_GeneratedInjector) generatedComponent();
            CustomerCorporateFilterFragment thisFragment = (CustomerCorporateFilterFragment) this;

            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) generatedInjector;

            thisFragment.analyticsFragmentHelper = fragmentCImpl.analyticsFragmentHelper();
            // The provider's result is cast to one specific provider class and stored directly as
            // factoryTemplateChips.
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1 switchingProvider = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$1) fragmentCImpl.factoryProvider.get();
            thisFragment.factoryTemplateChips = switchingProvider;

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
        // The inflater is cloned around a wrapper tied to this fragment, so views it inflates see
        // the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails the state check when a wrapper already exists for a different activity, which
        // happens when the same fragment instance is attached to a new activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
