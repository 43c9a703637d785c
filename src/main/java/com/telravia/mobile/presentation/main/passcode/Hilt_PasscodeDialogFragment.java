/*
 * Provides Hilt dependency injection for the passcode dialog. On attach it wraps the host context
 * in a fragment component context, then fills the subclass's fields from the fragment component
 * and its singleton parent. getContext and onGetLayoutInflater hand out that wrapped context, so
 * lookups and inflated views resolve through the fragment's component. Both onAttach overloads
 * call initializeComponentContext then inject, and the injected flag makes the field filling
 * happen only once.
 */
package com.telravia.mobile.presentation.main.passcode;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.domain.interactor.MergedUseCase;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl;
import com.telravia.mobile.di.BuildModule_PackageNameFactory;
import com.telravia.mobile.domain.repository.ApplicationRepository;
import com.telravia.mobile.domain.repository.MeRepository;
import com.telravia.mobile.domain.repository.SettingsRepository;
import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment;
import com.telravia.mobile.repository.PasscodeRepositoryImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PasscodeDialogFragment extends DialogAnalyticsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the fix is disabled, in which case the
        // cached wrapper is still handed out after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, so the flag is read from the context seen at
        // first attach and later contexts are ignored.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Set before injecting so the second onAttach overload, or a repeat attach, does not
        // inject again.
        if (!this.injected) {
            this.injected = true;
            // The component is cast down to the fragment component implementation to reach its
            // helper and its singleton parent's providers.
            PasscodeDialogFragment_GeneratedInjector injector = (PasscodeDialogFragment_GeneratedInjector) generatedComponent();
            PasscodeDialogFragment fragment = (PasscodeDialogFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = impl.analyticsFragmentHelper();
            DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = impl.singletonCImpl;
            fragment.passcodeRepository = (PasscodeRepositoryImpl) singletonCImpl.passcodeRepositoryImplProvider.get();
            // A new use case is built on every injection around whatever the application
            // repository provider returns.
            fragment.getPrivacyPolicyUrlUseCase = new MergedUseCase((ApplicationRepository) singletonCImpl.applicationRepositoryImplProvider.get());
            fragment.settingsRepository = (SettingsRepository) singletonCImpl.settingsRepositoryImplProvider.get();
            fragment.meRepository = (MeRepository) singletonCImpl.meRepositoryImplProvider.get();
            fragment.applicationFlavour = BuildModule_PackageNameFactory.applicationFlavour();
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto the wrapper makes views inflated by this fragment see the
        // component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Fails fast if a fragment kept across attaches is attached to a different activity,
        // because the cached wrapper would still point at the old one.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
