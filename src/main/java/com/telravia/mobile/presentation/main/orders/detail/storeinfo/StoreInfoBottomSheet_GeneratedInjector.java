package com.telravia.mobile.presentation.main.orders.detail.storeinfo;

/**
 * Hilt_StoreInfoBottomSheet.inject casts its generated component to this type for StoreInfoBottomSheet.
 */
public interface StoreInfoBottomSheet_GeneratedInjector {
}
