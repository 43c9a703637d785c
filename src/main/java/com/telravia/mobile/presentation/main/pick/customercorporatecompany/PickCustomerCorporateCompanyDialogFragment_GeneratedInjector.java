package com.telravia.mobile.presentation.main.pick.customercorporatecompany;

/**
 * Hilt_LongPickDialogFragment.inject casts its generated component to this type for PickCustomerCorporateCompanyDialogFragment.
 */
public interface PickCustomerCorporateCompanyDialogFragment_GeneratedInjector {
}
