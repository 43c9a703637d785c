/*
 * Attaches the order plates list fragment to Hilt. On attach it wraps the host context, then fills
 * the fragment's analytics helper and plates view model factory from the fragment component.
 * Unlike the bottom sheets, it keeps no component manager field of its own; generatedComponent is
 * inherited.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.plates;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$12;
import com.telravia.mobile.presentation.main.base.PagingListFragment;
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderPlatesFragment<PagingDataType> extends PagingListFragment<PagingDataType>
{

    /**
     * Set before the fields are filled, so inject's body runs at most once per instance even
     * though both onAttach overloads call it.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    @Override
    public final Context getContext()
    {
        // Checked on every call, so after detach this returns null although componentContext is
        // kept.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public BaseViewModel getModel()
    {
        // Delegates unchanged to the superclass's getModel_2.
        return super.getModel_2();
    }

    public final void initializeComponentContext()
    {
        if (componentContext == null)
        {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the first wrapper, so the first attach's context decides
            // getContext's null rule from then on.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject()
    {
        if (!injected)
        {
            injected = true;
            OrderPlatesFragment_GeneratedInjector injector = (OrderPlatesFragment_GeneratedInjector) generatedComponent();
            // This cast means inject only succeeds when the instance is an OrderPlatesFragment;
            // any other subclass throws ClassCastException here.
            OrderPlatesFragment fragment = (OrderPlatesFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            // The fields are assigned directly: the helper from the fragment component, and the
            // view model factory from factoryProvider12, cast to its concrete provider type.
            fragment.analyticsFragmentHelper = impl.analyticsFragmentHelper();
            fragment.factoryOrderPlatesVM = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$12) impl.factoryProvider12.get();
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        // The super call comes first so the host context exists when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping the inflater's context and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Example: the fragment is attached to A, retained, then attached to B. The wrapper still
        // resolves to A, so the check fails and attach throws.
        Preconditions.checkState(
                wrappedActivity == null
                        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeComponentContext();
        inject();
    }
}
