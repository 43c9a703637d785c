/*
 * Connects AnalyticsListFragment to Hilt's fragment component. The fragment's context is wrapped
 * once, analyticsFragmentHelper is injected on attach, and layout inflation is given the wrapped
 * context. componentContext is created lazily on first use and never reset, and
 * disableGetContextFix is read at that same moment. The injected flag limits injection to one time
 * even though both onAttach overloads request it.
 */
package com.telravia.mobile.presentation.main.analytics.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AnalyticsListFragment extends BaseFragment {
    /**
     * This is created at most once by initializeComponentContext and then returned by getContext
     * for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * It is read from the base context when the wrapper is created. When true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While the fix is active, an unattached fragment reports a null context instead of a
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Because of this null check, the base context is captured only at the first call, and
        // later calls reuse the same wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // com.telravia.mobile.presentation.analytics.ui.BaseFragment
    public final void inject() {
        // The flag makes inject idempotent, since both onAttach overloads call it. The cast below
        // requires that the instance is an AnalyticsListFragment.
        if (!this.injected) {
            this.injected = true;
            ((AnalyticsListFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) ((AnalyticsListFragment_GeneratedInjector) generatedComponent())).analyticsFragmentHelper();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The context wrapper is set up before injection so the component is available when the
        // helper is fetched.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapped context makes views inflated by this fragment see
        // the component's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // componentContext is never cleared, so a second attach to a different activity fails this
        // check with an IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
