package com.telravia.mobile.presentation.main.customerscorporate.detail.address;

/**
 * Hilt_EditCompanyFragment.inject casts its generated component to this type for CustomerAddressFragment.
 */
public interface CustomerAddressFragment_GeneratedInjector {
}
