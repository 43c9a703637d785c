package com.telravia.mobile.presentation.main.orders.detail.store;

/**
 * Hilt_StorePickerFragment.inject casts its generated component to this type for StorePickerFragment.
 */
public interface StorePickerFragment_GeneratedInjector {
}
