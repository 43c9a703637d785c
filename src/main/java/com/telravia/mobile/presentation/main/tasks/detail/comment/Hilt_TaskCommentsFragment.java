/*
 * Injects the task comments paging fragment through Hilt and routes its context through a wrapper
 * bound to the fragment component. Both onAttach overloads build componentContext once after
 * super.onAttach and then call inject. inject sets only the analytics helper on
 * TaskCommentsFragment, and the injected flag stops it from running twice. getContext and the
 * cloned layout inflater hand out the wrapped context.
 */
package com.telravia.mobile.presentation.main.tasks.detail.comment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.main.base.PagingListFragment;
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TaskCommentsFragment<PagingDataType> extends PagingListFragment<PagingDataType> {
    /**
     * Null until the first attach or getContext call, and never replaced afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * While false, getContext returns null whenever the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the fields are assigned, so inject runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public BaseViewModel getModel() {
        return super.getModel_2();
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper and reads the flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The double cast assumes the component is the concrete fragment component class, and
            // the cast to TaskCommentsFragment limits this class to being its superclass.
            this.injected = true;
            ((TaskCommentsFragment) this).analyticsFragmentHelper = ((DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) ((TaskCommentsFragment_GeneratedInjector) generatedComponent())).analyticsFragmentHelper();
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater in a wrapped context lets inflated views resolve against this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // A second attach with a different activity than the existing wrapper's fails this check.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
