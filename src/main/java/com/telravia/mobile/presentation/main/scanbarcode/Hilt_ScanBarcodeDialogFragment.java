package com.telravia.mobile.presentation.main.scanbarcode;

import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment;

/**
 * Hilt base of the barcode scanner dialog: on attach it gives the dialog the exception logger.
 */
public abstract class Hilt_ScanBarcodeDialogFragment extends DialogAnalyticsFragment {
    /**
     * Set on the first inject() and never reset, so these fields are filled at most once per
     * instance. The base class fills its own fields first.
     */
    private boolean injectedScanBarcodeDialogFragment = false;

    @Override
    protected void inject() {
        super.inject();
        if (!injectedScanBarcodeDialogFragment) {
            injectedScanBarcodeDialogFragment = true;
            ScanBarcodeDialogFragment_GeneratedInjector injector = (ScanBarcodeDialogFragment_GeneratedInjector) generatedComponent();
            DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) injector;
            ((ScanBarcodeDialogFragment) this).logExceptionUseCase = fragmentCImpl.singletonCImpl.logger();
        }
    }
}
