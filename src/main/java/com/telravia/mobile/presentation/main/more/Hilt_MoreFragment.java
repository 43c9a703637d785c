/*
 * Hilt base class that MoreFragment extends. It gives the fragment a component-aware context and
 * injects its fields. On attach it wraps the base context once, then fills the fragment's fields a
 * single time from the generated fragment component: some come from the fragment component itself,
 * most from the app-wide singleton component's providers, and the toolbar helper from the activity
 * component. getContext and onGetLayoutInflater hand out the wrapped context, so lookups and
 * inflated views resolve against that component. Attaching again to a different activity is
 * rejected.
 */
package com.telravia.mobile.presentation.main.more;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseFragment;
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl;
import com.telravia.mobile.presentation.impl.ISecurityImpl;
import com.telravia.mobile.presentation.impl.IV11PromoImpl;
import com.telravia.mobile.presentation.impl.IYearResultsImpl;
import com.telravia.mobile.presentation.main.MainToolbarHelper;
import com.telravia.mobile.presentation.main.impl.IAnalyticsListFragmentImpl;
import com.telravia.mobile.presentation.main.impl.ICallerIdImpl;
import com.telravia.mobile.presentation.main.impl.IDeliveryRouteFragmentImpl;
import com.telravia.mobile.presentation.main.impl.ITicketsImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MoreFragment extends BaseFragment {
    /**
     * Created on the first initializeComponentContext call and never replaced after that, so a
     * later attach reuses the same wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the base context at the same moment the wrapper is created.
     */
    public boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, so this flag keeps the injection to one pass per
     * instance.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached the base context is null, and null is returned; if the fix flag is set,
        // the wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Wraps the current base context, so super.onAttach must already have run.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated component is really the FragmentCImpl. The casts let inject read its
            // providers directly.
            MoreFragment_GeneratedInjector injector = (MoreFragment_GeneratedInjector) generatedComponent();
            MoreFragment fragment = (MoreFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = impl.analyticsFragmentHelper();
            DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = impl.singletonCImpl;
            // Each of these fields comes from the singleton component's provider for that type, so
            // the instance's scope is whatever that provider keeps.
            fragment.iAnalyticsListFragment = (IAnalyticsListFragmentImpl) singletonCImpl.iAnalyticsListFragmentImplProvider.get();
            fragment.iLockedFeatures = (ILockedFeaturesImpl) singletonCImpl.iLockedFeaturesImplProvider.get();
            fragment.iV11Promo = (IV11PromoImpl) singletonCImpl.iV11PromoImplProvider.get();
            fragment.iYearResults = (IYearResultsImpl) singletonCImpl.iYearResultsImplProvider.get();
            fragment.iTickets = (ITicketsImpl) singletonCImpl.iTicketsImplProvider.get();
            fragment.iDeliveryRouteFragment = (IDeliveryRouteFragmentImpl) singletonCImpl.iDeliveryRouteFragmentImplProvider.get();
            fragment.iSecurity = (ISecurityImpl) singletonCImpl.iSecurityImplProvider.get();
            // The toolbar helper is the only field taken from the activity component, so it
            // follows that component's scope.
            fragment.toolbarHelper = (MainToolbarHelper) impl.activityCImpl.mainToolbarHelperProvider.get();
            fragment.iCallerId = (ICallerIdImpl) singletonCImpl.iCallerIdImplProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so the base context exists before the wrapper is made.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // If an earlier attach already built a wrapper, it must point to this same activity.
        // Otherwise checkState fails with the message below.
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper so that views inflated for this fragment see its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
