/*
 * Gives the sites bottom sheet its Hilt wiring: a lazily made component manager, a wrapped context
 * that replaces the host context, a view model factory routed through Hilt, and a layout inflater
 * bound to the wrapped context. Attaching wraps the context first and then resolves the component
 * once. The injected flag is shared by both attach overloads.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.sites;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SitesBottomSheetFragment extends BaseWrappingBottomSheet
        implements GeneratedComponentManagerHolder {

    /**
     * Null until the first attach builds it, then kept for the life of the fragment.
     */
    public ContextWrapper componentContext;
    /**
     * Stays false until the wrapper exists, so getContext returns null for a fragment that has
     * never been attached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so a manager created under componentManagerLock is fully visible to threads that
     * read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /** The manager of this fragment's component, made once on first use. */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking once the manager exists. The inner check, under the lock,
        // keeps racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked creation as componentManager(), so the call order between the two
        // does not matter and both share one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns {@code null} while the fragment is not attached, unless the context fix is
     * disabled; otherwise returns the Hilt-wrapped context.
     */
    @Override
    public final Context getContext() {
        // Runs on every call, so once detached this returns null even though the wrapper is still
        // held.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built only from the first attach's host context. This is why onAttach(Activity)
            // rejects a later attach to a different activity.
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback inside the Hilt view model factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The super call comes first so that super.getContext() returns the host when the wrapper
        // is built.
        super.onAttach(context);
        initializeComponentContext();
        // Prevents a second resolve when both onAttach overloads run for one attach.
        if (!injected) {
            injected = true;
            // No members to inject; the component is only resolved.
            SitesBottomSheetFragment_GeneratedInjector injector =
                    (SitesBottomSheetFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a wrapper of the inflater's context and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Example: the fragment is attached to A, kept, then attached to B. findActivity on the
        // old wrapper yields A, not B, so checkState throws.
        Preconditions.checkState(
                wrappedActivity == null
                        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // No members to inject; the component is only resolved.
            SitesBottomSheetFragment_GeneratedInjector injector =
                    (SitesBottomSheetFragment_GeneratedInjector) generatedComponent();
        }
    }
}
