package com.telravia.mobile.presentation.main.calls.detail;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl;
import com.telravia.mobile.presentation.analytics.ui.BaseFragment;

/**
 * Hilt base of the call screen: after the base fields, on attach it gives the screen the app's
 * locked-feature dialogs (transcription and tagging need a tariff) and the CRM session.
 */
public abstract class Hilt_CallFragment extends BaseFragment {
    /**
     * Set on the first inject() and never reset, so the field is filled at most once per instance.
     */
    private boolean injectedCallFragment = false;

    @Override
    public void inject() {
        super.inject();
        if (!injectedCallFragment) {
            injectedCallFragment = true;
            CallFragment_GeneratedInjector injector = (CallFragment_GeneratedInjector) generatedComponent();
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            ((CallFragment) this).iLockedFeatures = (ILockedFeaturesImpl) fragmentCImpl.singletonCImpl.iLockedFeaturesImplProvider.get();
            ((CallFragment) this).tokenInfoRepository = fragmentCImpl.singletonCImpl.tokenInfoRepositoryImplProvider.get();
        }
    }
}
