/*
 * Hilt base for the calls list fragment. It wraps the host context in a component context once and
 * injects the analytics helper and onboarding features into CallsFragment. It also hands out an
 * inflater bound to that wrapper. Both onAttach overloads run the same lazy context setup and the
 * same one-time injection, so the work happens once whichever overload runs.
 */
package com.telravia.mobile.presentation.main.calls;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.domain.IOnboardingFeatures;
import com.telravia.mobile.presentation.main.base.SearchableListFragment;
import com.telravia.mobile.presentation.main.base.SearchableListFragmentVM;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CallsFragment<PagingDataType> extends SearchableListFragment<PagingDataType> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public final Context getContext() {
        // Returns null while the fragment has no host context, unless the flag read during setup
        // is set; otherwise it returns the lazily built wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        initializeComponentContext();

        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are created together on first use and reused after that.
        if (this.componentContext == null) {
            Context context = super.getContext();

            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);

            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag makes a later attach skip injection, so the CallsFragment fields are assigned
        // only once.
        if (!this.injected) {
            this.injected = true;

            CallsFragment_GeneratedInjector injector = (CallsFragment_GeneratedInjector) generatedComponent();
            CallsFragment callsFragment = (CallsFragment) this;
            // Casting to the concrete component gives direct access to its providers and to
            // singletonCImpl.
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentComponent = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            callsFragment.analyticsFragmentHelper = fragmentComponent.analyticsFragmentHelper();

            callsFragment.iOnboardingFeatures = (IOnboardingFeatures) fragmentComponent.singletonCImpl.iOnboardingImplProvider.get();
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();

        inject();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Layouts inflated through the cloned inflater get a context wrapped for this fragment
        // instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper currentContext = this.componentContext;

        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        inject();
    }
}
