package com.telravia.mobile.presentation.main.orders.bottomsheet.sites;

/**
 * Hilt_SitesBottomSheetFragment.inject casts its generated component to this type for SitesBottomSheetFragment.
 */
public interface SitesBottomSheetFragment_GeneratedInjector {
}
