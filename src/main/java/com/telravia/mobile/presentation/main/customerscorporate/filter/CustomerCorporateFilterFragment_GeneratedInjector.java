package com.telravia.mobile.presentation.main.customerscorporate.filter;

/**
 * Hilt_CustomerCorporateFilterFragment.inject casts its generated component to this type for CustomerCorporateFilterFragment.
 */
public interface CustomerCorporateFilterFragment_GeneratedInjector {
}
