package com.telravia.mobile.presentation.main.analytics.add;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl;

/**
 * Hilt base for AddAnalyticsWidgetFragment: on attach SimpleAnalyticsFragment injects the analytics
 * helper, and this adds the locked-features navigator. inject() casts this to
 * AddAnalyticsWidgetFragment, so that must be the only subclass.
 */
public abstract class Hilt_AddAnalyticsWidgetFragment extends SimpleAnalyticsFragment {
    private boolean lockedFeaturesInjected = false;

    @Override
    public void inject() {
        super.inject();
        // Both onAttach overloads reach this; the flag keeps the field from being set twice.
        if (!this.lockedFeaturesInjected) {
            this.lockedFeaturesInjected = true;
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl component =
                    (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) generatedComponent();
            ((AddAnalyticsWidgetFragment) this).iLockedFeatures =
                    (ILockedFeaturesImpl) component.singletonCImpl.iLockedFeaturesImplProvider.get();
        }
    }
}
