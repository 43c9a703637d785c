/*
 * Gives the order plates bottom sheet its Hilt wiring: a per-fragment component manager made
 * lazily, a wrapped context that stands in for the host context, a view model factory routed
 * through Hilt, and a layout inflater bound to the wrapped context. Attaching builds the wrapped
 * context first and then resolves the component once. Both attach overloads keep that order and
 * share the injected flag.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.plates;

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

public abstract class Hilt_OrderPlatesBottomSheetFragment extends BaseWrappingBottomSheet
        implements GeneratedComponentManagerHolder {

    /**
     * Wrapped host context. It stays null until initializeComponentContext runs during attach, and
     * is then kept for the life of the fragment.
     */
    public ContextWrapper componentContext;
    /**
     * False until the wrapper is first built, so getContext returns null for a fragment that has
     * never been attached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so a manager written under componentManagerLock is seen fully by threads that read
     * it without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /** The manager of this fragment's component, made once on first use. */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists. The second check under the
        // lock stops two racing threads from each creating one.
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
        // Same double-checked creation as componentManager(), so either method can be called first
        // and both share one manager.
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
        // This check runs on every call. After detach, super.getContext() is null again, so null
        // is returned even though componentContext is still held.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built from the host context of the first attach and reused by later attaches, which
            // is why onAttach(Activity) checks that the activity matches.
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created, with the superclass
        // factory kept as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The super call runs first so that super.getContext() returns the host when the wrapper
        // is built.
        super.onAttach(context);
        initializeComponentContext();
        // The flag stops a second resolve when both onAttach overloads run for the same attach.
        if (!injected) {
            injected = true;
            // No members to inject; the component is only resolved.
            OrderPlatesBottomSheetFragment_GeneratedInjector injector =
                    (OrderPlatesBottomSheetFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context that wraps the inflater's context and this fragment,
        // instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Example: the fragment is attached to activity A, retained, then attached to B. The
        // wrapper still points at A, findActivity returns A rather than B, and checkState throws.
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
            OrderPlatesBottomSheetFragment_GeneratedInjector injector =
                    (OrderPlatesBottomSheetFragment_GeneratedInjector) generatedComponent();
        }
    }
}
