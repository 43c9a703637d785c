package com.telravia.mobile.presentation.main.orders.detail;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl;
import com.telravia.mobile.di.BuildModule_PackageNameFactory;
import com.telravia.mobile.domain.logger.DebugLogger;
import com.telravia.mobile.presentation.analytics.ui.BaseFragment;
import com.telravia.mobile.presentation.contracts.GetImageContentsContract;
import com.telravia.mobile.presentation.intent.IntentLauncher;
import com.telravia.mobile.presentation.main.MainToolbarHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

/**
 * Base for OrderFragment. inject() casts this to OrderFragment and fills its fields, so other
 * subclasses throw there.
 */
public abstract class Hilt_OrderFragment extends BaseFragment {

    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null while detached unless an earlier initializeComponentContext call set
        // disableGetContextFix.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // One wrapper per instance, built around the base context present on first use and never
        // replaced.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Injection runs once even though both onAttach overloads call inject().
        if (!injected) {
            injected = true;
            OrderFragment_GeneratedInjector injector = (OrderFragment_GeneratedInjector) generatedComponent();
            OrderFragment fragment = (OrderFragment) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl impl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            fragment.analyticsFragmentHelper = impl.analyticsFragmentHelper();
            // Fields are filled from the fragment component, the singleton component and, for the
            // toolbar helper, the activity component.
            DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = impl.singletonCImpl;
            fragment.intentLauncher = (IntentLauncher) singletonCImpl.intentLauncherProvider.get();
            fragment.toolbarHelper = (MainToolbarHelper) impl.activityCImpl.mainToolbarHelperProvider.get();
            // This contract is constructed directly per injection rather than taken from a
            // provider like the other fields.
            fragment.contactContentsContract = new GetImageContentsContract(BuildModule_PackageNameFactory.provideApplication(singletonCImpl.applicationContextModule));
            fragment.debugLogger = (DebugLogger) singletonCImpl.debugLoggerImplProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Runs after super.onAttach and after the wrapper is built, so the fragment already has a
        // host.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // The condition holds only before the first wrap, or when the wrapper resolves to this
        // same activity. Reattaching to a different activity breaks it.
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
