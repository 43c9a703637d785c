/*
 * Hooks the customer contact editing fragment into Hilt. On attach it builds a component-backed
 * wrapper around the host context, once, and then fills the fragment's dependencies, also once.
 * Both onAttach overloads run the same initialize-then-inject sequence, and the injected flag
 * stops a second call from replacing fields. getContext and onGetLayoutInflater hand out the
 * wrapped context instead of the plain one.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.contact;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl;
import com.telravia.mobile.di.BuildModule_PackageNameFactory;
import com.telravia.mobile.presentation.analytics.ui.BaseMutableFragment;
import com.telravia.mobile.presentation.main.chats.dialog.contract.GetContactContentsContract;
import com.telravia.mobile.presentation.intent.IntentLauncher;
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel;
import com.telravia.mobile.presentation.main.orders.detail.product.base.MutableData;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditCustomerContactFragment<T extends BaseViewModel & MutableData> extends BaseMutableFragment<T> {
    /**
     * Wrapper exposing the fragment component, created on the first attach and reused afterwards;
     * nothing here resets it.
     */
    public ContextWrapper componentContext;
    /**
     * Read once, together with componentContext; when true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and this flag is still false, so callers get
        // null rather than a wrapper built around a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, so it stays bound to the first attach;
        // onAttach(Activity) checks that later attaches match it.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this, and the flag turns the second call into a no-op so
        // injected objects are not swapped.
        if (!this.injected) {
            this.injected = true;
            // One component object serves both as the fragment's injector and as the fragment
            // component implementation holding the helpers and the singleton link.
            EditCustomerContactFragment_GeneratedInjector injector = (EditCustomerContactFragment_GeneratedInjector) generatedComponent();
            EditCustomerContactFragment fragment = (EditCustomerContactFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = fragmentCImpl.analyticsFragmentHelper();
            DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = fragmentCImpl.singletonCImpl;
            fragment.intentLauncher = (IntentLauncher) singletonCImpl.intentLauncherProvider.get();
            // A fresh contract is built on each injection from the application context, while
            // intentLauncher comes from the singleton component's provider.
            fragment.contactContentsContract = new GetContactContentsContract(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so that super.getContext() is already set when the wrapper is
        // built from it.
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the cloned inflater see the component-backed context rather than the
        // inflater's original one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // An existing wrapper must belong to this same activity; reattaching to a different
        // activity fails the check instead of reusing the stale wrapper.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
