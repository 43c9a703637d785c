package com.telravia.mobile.presentation.main.orders.detail.storeinfo;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment;
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper;

/**
 * Hilt base of the store info bottom sheet: on attach it gives the sheet the app's ServiceHelper,
 * which opens the store's phone, e-mail and map.
 */
public abstract class Hilt_StoreInfoBottomSheet extends BottomSheetAnalyticsFragment {
    /**
     * Set on the first inject() and never reset, so these fields are filled at most once per
     * instance. The base class fills its own fields first.
     */
    private boolean injectedStoreInfoBottomSheet = false;

    @Override
    protected void inject() {
        super.inject();
        if (!injectedStoreInfoBottomSheet) {
            injectedStoreInfoBottomSheet = true;
            StoreInfoBottomSheet_GeneratedInjector injector = (StoreInfoBottomSheet_GeneratedInjector) generatedComponent();
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            ((StoreInfoBottomSheet) this).serviceHelper = (ServiceHelper) fragmentCImpl.singletonCImpl.serviceHelperProvider.get();
        }
    }
}
