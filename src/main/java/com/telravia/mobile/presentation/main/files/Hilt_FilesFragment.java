/*
 * Wraps the fragment's Context in a Hilt component context and fills FilesFragment's dependency
 * fields once the fragment attaches. Both onAttach overloads run the parent hook, build the
 * wrapper through initializeComponentContext, and then call inject. The injected flag limits the
 * field filling to one run per instance, even when both overloads fire. getContext and
 * onGetLayoutInflater then hand out the wrapper instead of the raw context, so lookups and
 * inflation go through the fragment's component.
 */
package com.telravia.mobile.presentation.main.files;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseFragment;
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper;
import com.telravia.mobile.presentation.contracts.GetDocumentContentsContract;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FilesFragment extends BaseFragment {
    /**
     * Created from the first non-null base context and then kept. It stays null until the fragment
     * attaches, or until getContext is asked while a base context exists.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // After detach the base context is null, so by default this returns null rather than the
        // stale wrapper. The held wrapper keeps coming back only when the flag read at wrapper
        // creation turns that fix off.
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
            // The fragment component doubles as the injector, and casting it to the concrete
            // component class gives direct access to its bindings. The cast of this to
            // FilesFragment throws ClassCastException for any other subclass.
            FilesFragment_GeneratedInjector injector = (FilesFragment_GeneratedInjector) generatedComponent();
            FilesFragment fragment = (FilesFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = impl.analyticsFragmentHelper();
            DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = impl.singletonCImpl;
            singletonCImpl.logger();
            // The document contract is built fresh on each injection, while serviceHelper is taken
            // from the singleton component's provider.
            fragment.getDocumentContentsContract = new GetDocumentContentsContract();
            fragment.serviceHelper = (ServiceHelper) singletonCImpl.serviceHelperProvider.get();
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
        // The inflater is cloned over a wrapper of itself so that views it inflates see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A fragment kept across activities would hold a wrapper tied to the first one. This check
        // throws IllegalStateException when a later attach brings a different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
