/*
 * Base class for three Hilt fragments: EditCompanyFragment, CustomerAddressFragment and
 * EditCustomerCorporateFragment. classId, set by the constructor, picks which one this instance
 * is. On attach, it builds a wrapped component context once and then injects the analytics helper
 * and the presenter factory into the concrete subclass, at most once per instance. getContext
 * returns that wrapper instead of the raw context, and onGetLayoutInflater rebinds the inflater to
 * a wrapper around this fragment. Each switch has the same three branches and differs only in the
 * subclass cast and the provider it reads.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.company;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$6;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$7;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$8;
import com.telravia.mobile.presentation.analytics.ui.MutableMvpAnalyticsFragment;
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressFragment;
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateFragment;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

/**
 * classId 0 and 1 each have their own branch, and any other value falls to the
 * EditCustomerCorporateFragment branch.
 */
public abstract class Hilt_EditCompanyFragment extends MutableMvpAnalyticsFragment {
    /**
     * Wrapper around the base context, null until the first initializer call and then kept for the
     * life of the instance.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is built. It decides whether getContext still
     * returns the kept wrapper once the base context is gone.
     */
    public boolean disableGetContextFix;
    public final int classId;
    /**
     * Guards inject so the fields are filled at most once, even if onAttach runs more than once.
     */
    public boolean injected = false;

    public Hilt_EditCompanyFragment(int id) {
        super();
        this.classId = id;
    }

    /**
     * The branches differ only in which initializer runs. Example: after detach,
     * super.getContext() is null. If the flag is false this returns null; if it is true, the
     * initializer keeps the existing wrapper and that wrapper is returned.
     */
    public final Context getContext() {
        switch (this.classId) {
            case 0:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    return null;
                }
                initializeComponentContextEditCompany();
                return this.componentContext;
            case 1:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    return null;
                }
                initializeComponentContextCustomerAddress();
                return this.componentContext;
            default:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    return null;
                }
                initializeComponentContextEditCustomerCorporate();
                return this.componentContext;
        }
    }

    /**
     * The three initializers have identical bodies, and each classId branch calls its own.
     */
    public final void initializeComponentContextCustomerAddress() {
        // Because of the null check, the wrapper and the flag are set once, and later calls keep
        // the first wrapper even when the base context has changed.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the raw base context, not from the wrapper built just above.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContextEditCompany() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContextEditCustomerCorporate() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Each branch casts this to the subclass its classId names, so a classId that does not match
     * the real class throws ClassCastException. The component from generatedComponent() supplies
     * the analytics helper and a presenter factory, and each branch reads its own provider (7, 6
     * or 8) and casts the result to the matching type.
     */
    @Override
    public final void inject() {
        switch (this.classId) {
            case 0:
                if (!this.injected) {
                    // The flag is set before the fields, so every later call returns at once, even
                    // if this one does not finish.
                    this.injected = true;
                    EditCompanyFragment editCompanyFragment = (EditCompanyFragment) this;
                    EditCompanyFragment_GeneratedInjector editCompanyFragment_GeneratedInjector = (EditCompanyFragment_GeneratedInjector) generatedComponent();
                    editCompanyFragment.analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) editCompanyFragment_GeneratedInjector).analyticsFragmentHelper();
                    editCompanyFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$7) ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) editCompanyFragment_GeneratedInjector).factoryProvider7.get();
                    return;
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    CustomerAddressFragment customerAddressFragment = (CustomerAddressFragment) this;
                    CustomerAddressFragment_GeneratedInjector customerAddressFragment_GeneratedInjector = (CustomerAddressFragment_GeneratedInjector) generatedComponent();
                    customerAddressFragment.analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) customerAddressFragment_GeneratedInjector).analyticsFragmentHelper();
                    customerAddressFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$6) ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) customerAddressFragment_GeneratedInjector).factoryProvider6.get();
                    return;
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    EditCustomerCorporateFragment editCustomerCorporateFragment = (EditCustomerCorporateFragment) this;
                    EditCustomerCorporateFragment_GeneratedInjector editCustomerCorporateFragment_GeneratedInjector = (EditCustomerCorporateFragment_GeneratedInjector) generatedComponent();
                    editCustomerCorporateFragment.analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) editCustomerCorporateFragment_GeneratedInjector).analyticsFragmentHelper();
                    editCustomerCorporateFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$8) ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) editCustomerCorporateFragment_GeneratedInjector).factoryProvider8.get();
                    return;
                }
                return;
        }
    }

    /**
     * super.onAttach runs first, then the wrapper is built, then injection runs, so the wrapper
     * exists before the injected fields are filled.
     */
    public final void onAttach(Context context) {
        switch (this.classId) {
            case 0:
                super.onAttach(context);
                initializeComponentContextEditCompany();
                inject();
                return;
            case 1:
                super.onAttach(context);
                initializeComponentContextCustomerAddress();
                inject();
                return;
            default:
                super.onAttach(context);
                initializeComponentContextEditCustomerCorporate();
                inject();
                return;
        }
    }

    /**
     * Each call builds a new wrapper from the inflater's own context instead of reusing
     * componentContext, then clones the inflater into it, so views inflated through it get a
     * context tied to this fragment.
     */
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.classId) {
            case 0:
                LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
            case 1:
                LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater2, this));
            default:
                LayoutInflater onGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater3.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater3, this));
        }
    }

    /**
     * The Activity overload, which super.onAttach(context) in the Context overload may reach. The
     * initializer's null check and the injected flag stop a second pass from redoing the work.
     */
    public final void onAttach(Activity activity) {
        switch (this.classId) {
            case 0:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
                // This check passes on the first attach because no wrapper exists yet. On a later
                // attach it fails with the message when the kept wrapper belongs to a different
                // activity, for example when the fragment outlives its first activity.
                Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContextEditCompany();
                inject();
                return;
            case 1:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper2 = this.componentContext;
                Preconditions.checkState(viewComponentManager$FragmentContextWrapper2 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContextCustomerAddress();
                inject();
                return;
            default:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper3 = this.componentContext;
                Preconditions.checkState(viewComponentManager$FragmentContextWrapper3 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContextEditCustomerCorporate();
                inject();
                return;
        }
    }
}
