/*
 * Hilt base for the ticket detail fragment. Attaching wraps the host context with the fragment's
 * component, then injects the analytics helper and two chat message view binder factories taken
 * from factoryProvider10 and factoryProvider11. The injected flag makes that happen once per
 * instance. getContext and onGetLayoutInflater give out wrapped contexts, so the chat views
 * resolve through the same component.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$10;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$11;
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TicketFragment extends SimpleAnalyticsFragment {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and the flag still false, as before the first attach, callers get
        // null instead of a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built from the host context at the first attach only.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // Both casts rely on generatedComponent() returning the concrete fragment component
            // class.
            TicketFragment_GeneratedInjector injector = (TicketFragment_GeneratedInjector) generatedComponent();
            TicketFragment fragment = (TicketFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = impl.analyticsFragmentHelper();
            // Each factory is taken from its provider and cast to that provider's concrete factory
            // type. Calls after the first skip this block, so the fragment keeps the same factory
            // objects.
            fragment.ticketChatMessageSupportViewBinderFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$10) impl.factoryProvider10.get();
            fragment.ticketChatMessageUserViewBinderFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$11) impl.factoryProvider11.get();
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
        LayoutInflater ffLayoutInflater = super.onGetLayoutInflater(bundle);
        return ffLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(ffLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper ffContextWrapper = componentContext;
        // Fails when a wrapper from an earlier attach resolves to a different activity than this
        // one.
        Preconditions.checkState(ffContextWrapper == null || FragmentComponentManager.findActivity(ffContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
