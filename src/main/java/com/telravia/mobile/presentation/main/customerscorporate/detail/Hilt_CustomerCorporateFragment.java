package com.telravia.mobile.presentation.main.customerscorporate.detail;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper;

/**
 * Hilt base of the corporate customer card: on attach it gives the card the app's ServiceHelper,
 * which opens the phone, e-mail and map of the customer.
 */
public abstract class Hilt_CustomerCorporateFragment extends SimpleAnalyticsFragment {
    /**
     * Set on the first inject() and never reset, so the field is filled at most once per instance.
     * The base class fills its own fields first.
     */
    private boolean injectedCustomerCorporateFragment = false;

    @Override
    public void inject() {
        super.inject();
        if (!injectedCustomerCorporateFragment) {
            injectedCustomerCorporateFragment = true;
            CustomerCorporateFragment_GeneratedInjector injector = (CustomerCorporateFragment_GeneratedInjector) generatedComponent();
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            ((CustomerCorporateFragment) this).setServiceHelper((ServiceHelper) fragmentCImpl.singletonCImpl.serviceHelperProvider.get());
        }
    }
}
