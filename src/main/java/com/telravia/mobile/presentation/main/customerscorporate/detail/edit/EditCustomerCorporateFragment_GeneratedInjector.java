package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

/**
 * Hilt_EditCompanyFragment.inject casts its generated component to this type for EditCustomerCorporateFragment.
 */
public interface EditCustomerCorporateFragment_GeneratedInjector {
}
