package com.telravia.mobile.presentation.main.customerscorporate.detail;

/**
 * Hilt_CustomerCorporateFragment.inject casts its generated component to this type for CustomerCorporateFragment.
 */
public interface CustomerCorporateFragment_GeneratedInjector {
}
