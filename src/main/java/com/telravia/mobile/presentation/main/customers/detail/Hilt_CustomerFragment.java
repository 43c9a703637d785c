package com.telravia.mobile.presentation.main.customers.detail;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseFragment;
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper;

/**
 * Hilt base of the customer card: after the base fields, on attach it gives the card the app's
 * ServiceHelper, which reads the custom fields' boolean values.
 */
public abstract class Hilt_CustomerFragment extends BaseFragment {
    /**
     * Set on the first inject() and never reset, so the field is filled at most once per instance.
     */
    private boolean injectedCustomerFragment = false;

    @Override
    public void inject() {
        super.inject();
        if (!injectedCustomerFragment) {
            injectedCustomerFragment = true;
            CustomerFragment_GeneratedInjector injector = (CustomerFragment_GeneratedInjector) generatedComponent();
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            ((CustomerFragment) this).setServiceHelper((ServiceHelper) fragmentCImpl.singletonCImpl.serviceHelperProvider.get());
        }
    }
}
