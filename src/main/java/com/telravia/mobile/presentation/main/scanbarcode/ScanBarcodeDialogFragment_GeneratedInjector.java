package com.telravia.mobile.presentation.main.scanbarcode;

/**
 * Hilt_ScanBarcodeDialogFragment.inject casts its generated component to this type for ScanBarcodeDialogFragment.
 */
public interface ScanBarcodeDialogFragment_GeneratedInjector {
}
