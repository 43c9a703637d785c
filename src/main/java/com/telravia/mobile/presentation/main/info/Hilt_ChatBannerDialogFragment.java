/*
 * Hilt base for the chat banner dialog. Attaching through either onAttach overload runs super,
 * creates the component context wrapper if it is absent, and injects the analytics helper. The
 * wrapper is cached in componentContext and returned by getContext. The layout inflater is cloned
 * around a fresh wrapper.
 */
package com.telravia.mobile.presentation.main.info;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChatBannerDialogFragment extends BaseDialogFragment {
    /**
     * Stays false until the wrapper is first built, so before then getContext returns null
     * whenever the host context is null.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
    public ContextWrapper componentContext;

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A first attach always passes; a later attach passes only if the cached wrapper resolves
        // to the same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext$17();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext$17();
        this.inject();
    }

    @Override
    public final void inject() {
        // Guarded so the helper is assigned once per instance even when both attach paths run.
        if (!this.injected) {
            this.injected = true;
            // Casts the generated component to the fragment component implementation to get the
            // helper; the instance must be a ChatBannerDialogFragment.
            ChatBannerDialogFragment_GeneratedInjector injector = (ChatBannerDialogFragment_GeneratedInjector) this.generatedComponent();
            ((ChatBannerDialogFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector).analyticsFragmentHelper();
        }
    }

    public final void initializeComponentContext$17() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and the fix flag is unset; otherwise it
        // returns the cached wrapper, building it if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext$17();
        return this.componentContext;
    }
}
